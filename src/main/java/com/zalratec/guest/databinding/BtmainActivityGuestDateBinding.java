/*
 * Binds the date screen's views to final fields once, by id. The fields cover begin and end rows,
 * their edit icons and values, a total value, and the header controls. Construction runs through
 * bind after a tag check, then maps the root into an 11-slot array and casts each slot into its
 * field. No variables are bound, and the shared dirty flag only tracks whether a rebind is
 * outstanding.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityGuestDateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.rl_begin_date, 4);
        sViewsWithIds.put(R.id.iv_begin_edit, 5);
        sViewsWithIds.put(R.id.tv_begin_value, 6);
        sViewsWithIds.put(R.id.rl_end_date, 7);
        sViewsWithIds.put(R.id.iv_end_edit, 8);
        sViewsWithIds.put(R.id.tv_end_value, 9);
        sViewsWithIds.put(R.id.tv_total_value, 10);
    }
    /**
     * Dirty while nonzero; invalidateAll sets 0x1 and executeBindings resets it to 0, both under
     * the object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBeginEdit;
    @NonNull
    public final ImageView ivEndEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBeginDate;
    @NonNull
    public final RelativeLayout rlEndDate;
    @NonNull
    public final TextView tvBeginValue;
    @NonNull
    public final TextView tvEndValue;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalValue;

    public BtmainActivityGuestDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots are needed because the highest index in sViewsWithIds is 10. A mismatch between
        // a cast below and the layout's view class throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBeginEdit = (ImageView) bindings[5];
        this.ivEndEdit = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it.
        this.mboundView0.setTag(null);
        this.rlBeginDate = (RelativeLayout) bindings[4];
        this.rlEndDate = (RelativeLayout) bindings[7];
        this.tvBeginValue = (TextView) bindings[6];
        this.tvEndValue = (TextView) bindings[9];
        this.tvSave = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvTotalValue = (TextView) bindings[10];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Called only after all fields are assigned, so the first scheduled pass finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, so any attempt to set a variable is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock ends the pending state in one step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityGuestDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to the parent only when attachToRoot is true; the parent may be null.
        return (BtmainActivityGuestDateBinding)DataBindingUtil.<BtmainActivityGuestDateBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_guest_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestDateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout attributes are not applied, then runs
        // the tag check in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_guest_date, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestDateBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestDateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a different or missing tag throws RuntimeException; for example, a null tag
        // produces "view tag isn't correct on view:null".
        if (!"layout/btmain_activity_guest_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityGuestDateBinding(bindingComponent, view);
    }
}
