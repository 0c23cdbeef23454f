/*
 * Collects the order status layout's views into final typed fields: header, order id, refresh
 * control, four labels, several status panels, two icons and detail texts. The static inflate
 * overloads hand over to DataBindingUtil, or inflate with no parent and call bind, which accepts
 * only a root tagged for this layout. The constructor walks the tree once into a 28-slot array and
 * casts each slot to the type its field declares. It then tags the root with the binding and sets
 * one dirty bit. The rebind that follows only clears that bit, since the layout declares no
 * variables, so showing or filling any panel is up to the code that holds this binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalratec.btopbase.view.GifView;

import com.zalratec.guest.R;

/**
 * Holds the views of the homestay order status screen; each status panel starts hidden. No
 * variables are declared, so nothing is ever written to these views here.
 */
public class BtmainActivityOrderStatusBinding extends ViewDataBinding {
    /**
     * Null because no included layout in this tree carries a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 27 in this order, and the constructor reads each index back with a
        // fixed cast. For example, slot 13 (sdv_matching_icon) is cast to GifView while slot 19
        // (sdv_check_in_icon) is cast to SimpleDraweeView, so the layout must declare those exact
        // classes at those ids.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_order_id, 4);
        sViewsWithIds.put(R.id.rl_filter, 5);
        sViewsWithIds.put(R.id.tv_refresh, 6);
        sViewsWithIds.put(R.id.rl_flag, 7);
        sViewsWithIds.put(R.id.tv_label_0, 8);
        sViewsWithIds.put(R.id.tv_label_1, 9);
        sViewsWithIds.put(R.id.tv_label_2, 10);
        sViewsWithIds.put(R.id.tv_label_3, 11);
        sViewsWithIds.put(R.id.rl_matching, 12);
        sViewsWithIds.put(R.id.sdv_matching_icon, 13);
        sViewsWithIds.put(R.id.tv_matching_apply_btn, 14);
        sViewsWithIds.put(R.id.rl_wait_apply, 15);
        sViewsWithIds.put(R.id.tv_apply_btn, 16);
        sViewsWithIds.put(R.id.rl_match_fail, 17);
        sViewsWithIds.put(R.id.rl_wait_check_in, 18);
        sViewsWithIds.put(R.id.sdv_check_in_icon, 19);
        sViewsWithIds.put(R.id.tv_check_in_time, 20);
        sViewsWithIds.put(R.id.tv_pay_status, 21);
        sViewsWithIds.put(R.id.tv_show_schedule, 22);
        sViewsWithIds.put(R.id.tv_user_info, 23);
        sViewsWithIds.put(R.id.tv_school, 24);
        sViewsWithIds.put(R.id.tv_time, 25);
        sViewsWithIds.put(R.id.tv_friend, 26);
        sViewsWithIds.put(R.id.tv_show_detail, 27);
    }
    /**
     * The -1L start value makes hasPendingBindings true at once; invalidateAll then reduces it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    /**
     * Root LinearLayout in slot 0, private since getRoot() already returns it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlFilter;
    @NonNull
    public final RelativeLayout rlFlag;
    @NonNull
    public final RelativeLayout rlMatchFail;
    @NonNull
    public final RelativeLayout rlMatching;
    @NonNull
    public final RelativeLayout rlWaitApply;
    /**
     * Typed as LinearLayout, unlike the other rl fields, because slot 18 is cast to LinearLayout;
     * code expecting RelativeLayout methods on it will not compile.
     */
    @NonNull
    public final LinearLayout rlWaitCheckIn;
    @NonNull
    public final SimpleDraweeView sdvCheckInIcon;
    /**
     * Typed as the btopbase GifView from slot 13, not as a SimpleDraweeView like sdvCheckInIcon.
     */
    @NonNull
    public final GifView sdvMatchingIcon;
    @NonNull
    public final TextView tvApplyBtn;
    @NonNull
    public final TextView tvCheckInTime;
    @NonNull
    public final TextView tvFriend;
    /**
     * The four label fields come from consecutive slots 8 to 11, in the order tv_label_0 to
     * tv_label_3.
     */
    @NonNull
    public final TextView tvLabel0;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvMatchingApplyBtn;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPayStatus;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvShowDetail;
    @NonNull
    public final TextView tvShowSchedule;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserInfo;

    public BtmainActivityOrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 slots: the root plus the 27 ids in the table. A listed id missing from the inflated
        // tree leaves its field null, even though the field is marked @NonNull.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag now that the lookup is finished.
        this.mboundView0.setTag(null);
        this.rlFilter = (RelativeLayout) bindings[5];
        this.rlFlag = (RelativeLayout) bindings[7];
        this.rlMatchFail = (RelativeLayout) bindings[17];
        this.rlMatching = (RelativeLayout) bindings[12];
        this.rlWaitApply = (RelativeLayout) bindings[15];
        this.rlWaitCheckIn = (LinearLayout) bindings[18];
        this.sdvCheckInIcon = (SimpleDraweeView) bindings[19];
        this.sdvMatchingIcon = (GifView) bindings[13];
        this.tvApplyBtn = (TextView) bindings[16];
        this.tvCheckInTime = (TextView) bindings[20];
        this.tvFriend = (TextView) bindings[26];
        this.tvLabel0 = (TextView) bindings[8];
        this.tvLabel1 = (TextView) bindings[9];
        this.tvLabel2 = (TextView) bindings[10];
        this.tvLabel3 = (TextView) bindings[11];
        this.tvMatchingApplyBtn = (TextView) bindings[14];
        this.tvOrderId = (TextView) bindings[4];
        this.tvPayStatus = (TextView) bindings[21];
        this.tvRefresh = (TextView) bindings[6];
        this.tvSchool = (TextView) bindings[24];
        this.tvShowDetail = (TextView) bindings[27];
        this.tvShowSchedule = (TextView) bindings[22];
        this.tvStatus = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[25];
        this.tvTitle = (TextView) bindings[2];
        this.tvUserInfo = (TextView) bindings[23];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Sets the one dirty bit and queues a rebind, which writes nothing to these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the monitor that executeBindings also takes, so setting and clearing
                // never overlap.
                mDirtyFlags = 0x1L;
        }
        // The rebind is posted for a later frame, not run during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, and after each invalidateAll, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change can reach this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means an invalidateAll arriving after this point sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaches only when attachToRoot is true, and binds the new root
        // view.
        return (BtmainActivityOrderStatusBinding)DataBindingUtil.<BtmainActivityOrderStatusBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_order_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns a detached root without container layout params;
        // bind then validates its tag.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_order_status, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrderStatusBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_order_status_0".equals(view.getTag())) {
            // A view with no tag or another layout's tag is refused here, and the exception names
            // the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only for a correctly tagged root, so slot 0 of the mapping is this layout's
        // LinearLayout.
        return new BtmainActivityOrderStatusBinding(bindingComponent, view);
    }
}
