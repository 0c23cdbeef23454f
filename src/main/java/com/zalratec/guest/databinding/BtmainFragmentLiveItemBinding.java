/*
 * Gives cast references to the eleven views of the btmain_fragment_live_item layout, the root
 * included. Both routes through inflate end at the constructor, and bind gets there only if the
 * view's tag names this layout. The constructor fills the fields from the array that mapBindings
 * returns, using the id-to-slot table built in the static block. With no variables declared, a
 * rebind only clears the dirty flag.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BtmainFragmentLiveItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivRoomStatusFlag;
    @NonNull
    public final LinearLayout llBannerTitle;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final RecyclerView rlvLiveList;
    @NonNull
    public final SimpleDraweeView sdvRoomBg;
    @NonNull
    public final SimpleDraweeView sdvUserPhoto;
    @NonNull
    public final TextView tvAudienceCount;
    @NonNull
    public final TextView tvLiveType;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvUserName;

    static {
        // Ten ids take slots 1 to 10, and slot 0 is the root. For example, R.id.tv_live_type is
        // slot 9 and is read into tvLiveType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner, 1);
        sViewsWithIds.put(R.id.ll_banner_title, 2);
        sViewsWithIds.put(R.id.sdv_user_photo, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_audience_count, 5);
        sViewsWithIds.put(R.id.sdv_room_bg, 6);
        sViewsWithIds.put(R.id.iv_room_status_flag, 7);
        sViewsWithIds.put(R.id.tv_room_name, 8);
        sViewsWithIds.put(R.id.tv_live_type, 9);
        sViewsWithIds.put(R.id.rlv_live_list, 10);
    }

    public BtmainFragmentLiveItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so hasPendingBindings already reports true before invalidateAll runs.
        this.mDirtyFlags = -1;
        // The count, 11, must cover slot 0 plus the highest slot in sViewsWithIds, which is 10, or
        // the reads below would run past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivRoomStatusFlag = (ImageView) bindings[7];
        this.llBannerTitle = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is slot 0; its tag is cleared once mapping has read it.
        this.mboundView0.setTag(null);
        this.rlBanner = (RelativeLayout) bindings[1];
        this.rlvLiveList = (RecyclerView) bindings[10];
        this.sdvRoomBg = (SimpleDraweeView) bindings[6];
        this.sdvUserPhoto = (SimpleDraweeView) bindings[3];
        this.tvAudienceCount = (TextView) bindings[5];
        this.tvLiveType = (TextView) bindings[9];
        this.tvRoomName = (TextView) bindings[8];
        this.tvUserName = (TextView) bindings[4];
        // Registers the binding on the root so that later lookups through DataBindingUtil find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written under the lock, and the rebind is requested only after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock as executeBindings, so it sees either the pending flag or the
     * cleared one.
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
     * No variables exist in this layout, so any id is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is written.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BtmainFragmentLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated view is added to root, the given parent.
     */
    @NonNull
    public static BtmainFragmentLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (BtmainFragmentLiveItemBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_fragment_live_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BtmainFragmentLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the same path as the one-argument form, but with a component the caller chooses.
     */
    @NonNull
    public static BtmainFragmentLiveItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_live_item, null, false), bindingComponent);
    }

    @NonNull
    public static BtmainFragmentLiveItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainFragmentLiveItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The tag ties the view to this layout; a view inflated from btmain_fragment_live, for
        // instance, fails here.
        if ("layout/btmain_fragment_live_item_0".equals(view.getTag())) {
            return new BtmainFragmentLiveItemBinding(bindingComponent, view);
        }
        // The exception message includes the tag that was found, to help trace the wrong view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
