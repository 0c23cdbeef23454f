/*
 * Gives cast references to the views of the btmain_guest_waiting_matched_fragment layout, among
 * them a ViewPager, a ListView and a ScrollView. The static table assigns fourteen ids to slots 1
 * to 14, and the constructor copies the 15-slot array from mapBindings into fields. Callers reach
 * the constructor through inflate, either via DataBindingUtil or via bind, and bind first checks
 * that the view's tag names this layout. The layout declares no variables, so the binding's only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainGuestWaitingMatchedFragmentBinding extends ViewDataBinding {
    /**
     * Null: there are no nested layouts, so no included bindings are created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by all instances; it is read only while mapBindings runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDisFlag;
    @NonNull
    public final LinearLayout llPoints;
    @NonNull
    public final ListView lvRooms;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; it is -1 only briefly during
     * construction, and it is accessed under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlWaitCheckin;
    @NonNull
    public final RelativeLayout rlWaitPay;
    @NonNull
    public final ScrollView svMatchedHouse;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRoomAddress;
    @NonNull
    public final TextView tvRoomInfo;
    @NonNull
    public final ViewPager vpHousePic;

    static {
        // tv_no_data takes slot 1 and tv_confirm takes slot 14; vp_house_pic, at slot 3, becomes
        // vpHousePic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_data, 1);
        sViewsWithIds.put(R.id.sv_matched_house, 2);
        sViewsWithIds.put(R.id.vp_house_pic, 3);
        sViewsWithIds.put(R.id.ll_points, 4);
        sViewsWithIds.put(R.id.tv_room_info, 5);
        sViewsWithIds.put(R.id.tv_room_address, 6);
        sViewsWithIds.put(R.id.iv_dis_flag, 7);
        sViewsWithIds.put(R.id.lv_rooms, 8);
        sViewsWithIds.put(R.id.rl_wait_pay, 9);
        sViewsWithIds.put(R.id.tv_count_down, 10);
        sViewsWithIds.put(R.id.rl_wait_checkin, 11);
        sViewsWithIds.put(R.id.tv_date, 12);
        sViewsWithIds.put(R.id.tv_contact, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
    }

    public BtmainGuestWaitingMatchedFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The count, 15, covers slot 0 plus the highest mapped slot, 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivDisFlag = (ImageView) bindings[7];
        this.llPoints = (LinearLayout) bindings[4];
        this.lvRooms = (ListView) bindings[8];
        // The root sits in slot 0 and must be a RelativeLayout; its tag is cleared after mapping.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlWaitCheckin = (RelativeLayout) bindings[11];
        this.rlWaitPay = (RelativeLayout) bindings[9];
        this.svMatchedHouse = (ScrollView) bindings[2];
        this.tvConfirm = (TextView) bindings[14];
        this.tvContact = (TextView) bindings[13];
        this.tvCountDown = (TextView) bindings[10];
        this.tvDate = (TextView) bindings[12];
        this.tvNoData = (TextView) bindings[1];
        this.tvRoomAddress = (TextView) bindings[6];
        this.tvRoomInfo = (TextView) bindings[5];
        this.vpHousePic = (ViewPager) bindings[3];
        // Stores this binding on the root view, for later retrieval through DataBindingUtil.
        setRootTag(root);
        // Requests the first binding pass only after all fields are assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true while the flag is nonzero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any id yields false, and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock; nothing else runs.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; an attachToRoot of true adds the inflated view to the parent.
     */
    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // The layout id decides which binding DataBindingUtil creates, so the cast holds for this
        // layout.
        return (BtmainGuestWaitingMatchedFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_guest_waiting_matched_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates a detached view, then bind validates its tag.
        return bind(inflater.inflate(R.layout.btmain_guest_waiting_matched_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainGuestWaitingMatchedFragmentBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, such as a view from another layout.
        if ("layout/btmain_guest_waiting_matched_fragment_0".equals(view.getTag())) {
            return new BtmainGuestWaitingMatchedFragmentBinding(bindingComponent, view);
        }
        // The thrown message reports the tag actually found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
