/*
 * Gives typed, ready-cast references to the views of the btmain_fragment_live layout, so callers
 * can reach them without lookups. A static table ties each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the constructor copies those slots into public
 * final fields. The inflate and bind factories all end in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root view's tag. The layout declares no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag and never write to a view.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BtmainFragmentLiveBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array; it is filled once, in the
     * static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRoomStatusFlag;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llBannerTitle;
    @NonNull
    public final LinearLayout llLiveArea;
    @NonNull
    public final LinearLayout llLiveFlag;
    @NonNull
    public final LinearLayout llVideoArea;
    /**
     * Nonzero while a rebind is pending: set in the constructor and in invalidateAll, cleared in
     * executeBindings, and always read or written under this object's lock.
     */
    private long mDirtyFlags;
    /**
     * Root view of the layout, held at slot 0; it is private because callers reach it through
     * getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBanner;
    @NonNull
    public final LinearLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rlvLivingRooms;
    @NonNull
    public final RecyclerView rlvVideoList;
    @NonNull
    public final SimpleDraweeView sdvRoomBg;
    @NonNull
    public final SimpleDraweeView sdvUserPhoto;
    @NonNull
    public final ScrollView svLive;
    @NonNull
    public final TextView tvAudienceCount;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    static {
        // Slots start at 1 because slot 0 is kept for the root view, which is found without an id.
        // For example, R.id.iv_back maps to 2, so ivBack is read from bindings[2]. The highest
        // slot is 20, which is why the constructor asks for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
        sViewsWithIds.put(R.id.sv_live, 7);
        sViewsWithIds.put(R.id.rl_banner, 8);
        sViewsWithIds.put(R.id.ll_banner_title, 9);
        sViewsWithIds.put(R.id.sdv_user_photo, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_audience_count, 12);
        sViewsWithIds.put(R.id.sdv_room_bg, 13);
        sViewsWithIds.put(R.id.iv_room_status_flag, 14);
        sViewsWithIds.put(R.id.tv_room_name, 15);
        sViewsWithIds.put(R.id.ll_live_area, 16);
        sViewsWithIds.put(R.id.ll_live_flag, 17);
        sViewsWithIds.put(R.id.rlv_living_rooms, 18);
        sViewsWithIds.put(R.id.ll_video_area, 19);
        sViewsWithIds.put(R.id.rlv_video_list, 20);
    }

    public BtmainFragmentLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as dirty before invalidateAll narrows
        // the flag to 1.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and fills a 21-slot array: the root goes in slot 0 and
        // each id in sViewsWithIds goes in its slot. The casts below depend on each id naming a
        // view of the stated type; a mismatch fails here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.ivRoomStatusFlag = (ImageView) bindings[14];
        this.ivSearch = (ImageView) bindings[4];
        this.llBannerTitle = (LinearLayout) bindings[9];
        this.llLiveArea = (LinearLayout) bindings[16];
        this.llLiveFlag = (LinearLayout) bindings[17];
        this.llVideoArea = (LinearLayout) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, which bind checked, once mapping has read it.
        this.mboundView0.setTag(null);
        this.rlBanner = (RelativeLayout) bindings[8];
        this.rlSearch = (LinearLayout) bindings[5];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlvLivingRooms = (RecyclerView) bindings[18];
        this.rlvVideoList = (RecyclerView) bindings[20];
        this.sdvRoomBg = (SimpleDraweeView) bindings[13];
        this.sdvUserPhoto = (SimpleDraweeView) bindings[10];
        this.svLive = (ScrollView) bindings[7];
        this.tvAudienceCount = (TextView) bindings[12];
        this.tvNoData = (TextView) bindings[6];
        this.tvRoomName = (TextView) bindings[15];
        this.tvTitle = (TextView) bindings[3];
        this.tvUserName = (TextView) bindings[11];
        // Attaches this binding to the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Schedules the first pass; with no variables, that pass only clears mDirtyFlags.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the base class to schedule executeBindings. The lock keeps
     * this write from racing the read-and-clear in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction, or from a call to invalidateAll, until the next executeBindings
     * runs.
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
     * Returns false for any id, telling the caller the layout has no variable by that id; nothing
     * is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable field is registered, so no change is reported and no rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock; the copied value goes unused because no view
     * depends on a variable.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot behave as in LayoutInflater,
     * with root supplying the layout params.
     */
    @NonNull
    public static BtmainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for its root; the cast holds
        // because the layout id fixes the binding type.
        return (BtmainFragmentLiveBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_fragment_live, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BtmainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then sends the detached root through bind for
     * the tag check.
     */
    @NonNull
    public static BtmainFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_live, null, false), bindingComponent);
    }

    @NonNull
    public static BtmainFragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainFragmentLiveBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals this layout's tag string is accepted; a view inflated
        // from another layout fails here.
        if ("layout/btmain_fragment_live_0".equals(view.getTag())) {
            return new BtmainFragmentLiveBinding(bindingComponent, view);
        }
        // Fails fast and reports the tag it found, even a null one, rather than building a binding
        // over the wrong views.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
