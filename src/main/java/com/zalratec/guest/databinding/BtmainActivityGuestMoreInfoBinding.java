/*
 * Keeps typed references to the more-info screen's views, found once by id: four FlowLayout
 * containers, an EditText, several ImageViews and TextViews, and a plain View divider. The inflate
 * overloads either let DataBindingUtil create the binding or inflate detached and call bind. bind
 * rejects any root without this layout's tag before the constructor maps 20 slots and casts each
 * into its field. No variables or observables are bound, so the dirty flag only records that a
 * rebind is due, and executeBindings resets it.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.view.FlowLayout;
import com.zalratec.guest.R;

public class BtmainActivityGuestMoreInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen ids, each given a slot from 1 to 19, with slot 0 reserved for the root
     * LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
        sViewsWithIds.put(R.id.tv_private_key, 4);
        sViewsWithIds.put(R.id.tv_private_note, 5);
        sViewsWithIds.put(R.id.iv_count_down, 6);
        sViewsWithIds.put(R.id.tv_bed_count, 7);
        sViewsWithIds.put(R.id.iv_count_up, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_public_key, 10);
        sViewsWithIds.put(R.id.iv_public_room_selector, 11);
        sViewsWithIds.put(R.id.tv_public_note, 12);
        sViewsWithIds.put(R.id.fl_meal_type_workday, 13);
        sViewsWithIds.put(R.id.fl_meal_type_weekend, 14);
        sViewsWithIds.put(R.id.fl_food, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.fl_service, 17);
        sViewsWithIds.put(R.id.et_personalized_service, 18);
        sViewsWithIds.put(R.id.tv_reset, 19);
    }
    /**
     * Begins at -1, becomes 0x1 when the constructor calls invalidateAll, and becomes 0 when
     * executeBindings runs. It is guarded by this object's monitor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etPersonalizedService;
    @NonNull
    public final FlowLayout flFood;
    @NonNull
    public final FlowLayout flMealTypeWeekend;
    @NonNull
    public final FlowLayout flMealTypeWorkday;
    @NonNull
    public final FlowLayout flService;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCountDown;
    @NonNull
    public final ImageView ivCountUp;
    @NonNull
    public final ImageView ivPublicRoomSelector;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvBedCount;
    @NonNull
    public final TextView tvPrivateKey;
    @NonNull
    public final TextView tvPrivateNote;
    @NonNull
    public final TextView tvPublicKey;
    @NonNull
    public final TextView tvPublicNote;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;

    public BtmainActivityGuestMoreInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 20 slots, since the largest index in sViewsWithIds is 19. Each cast must match
        // the view class at that id; the FlowLayout and EditText casts throw ClassCastException if
        // the layout puts another class there.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etPersonalizedService = (EditText) bindings[18];
        this.flFood = (FlowLayout) bindings[15];
        this.flMealTypeWeekend = (FlowLayout) bindings[14];
        this.flMealTypeWorkday = (FlowLayout) bindings[13];
        this.flService = (FlowLayout) bindings[17];
        this.ivBack = (ImageView) bindings[1];
        this.ivCountDown = (ImageView) bindings[6];
        this.ivCountUp = (ImageView) bindings[8];
        this.ivPublicRoomSelector = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapping has consumed it.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView) bindings[16];
        this.tvBedCount = (TextView) bindings[7];
        this.tvPrivateKey = (TextView) bindings[4];
        this.tvPrivateNote = (TextView) bindings[5];
        this.tvPublicKey = (TextView) bindings[10];
        this.tvPublicNote = (TextView) bindings[12];
        this.tvReset = (TextView) bindings[19];
        this.tvSubmit = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Cast to plain View, so any view class at this id is accepted.
        this.viewDivider = (View) bindings[9];
        // Records this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Placed after every field assignment, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it from racing with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is pending; for example, right after construction the value
            // is 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every variable id, since there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was passed 0 local fields, so there is nothing to observe and
        // every change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together under the lock, so a concurrent invalidateAll is
            // either cleared by this pass or leaves the flag set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for this layout, cast from its generic
        // return type.
        return (BtmainActivityGuestMoreInfoBinding)DataBindingUtil.<BtmainActivityGuestMoreInfoBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_guest_more_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, ignoring the root's layout attributes, then
        // hands the view to bind for validation.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_guest_more_info, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestMoreInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag string passes, and any other value throws; an untagged view, for
        // instance, reports "view tag isn't correct on view:null".
        if (!"layout/btmain_activity_guest_more_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityGuestMoreInfoBinding(bindingComponent, view);
    }
}
