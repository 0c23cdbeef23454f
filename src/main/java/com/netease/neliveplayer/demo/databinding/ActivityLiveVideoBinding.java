/*
 * Gives final, typed references to the views of the activity_live_video layout, so callers need no
 * view lookups by id. The constructor runs mapBindings once over the inflated tree, which fills an
 * array with the root at slot 0 and each listed id at the slot sViewsWithIds assigns; each field
 * is then cast from its slot. Every static inflate and bind overload ends in that constructor, and
 * bind first checks the root's layout tag. The layout declares no variables, so the dirty-flag
 * methods only record a pending rebind and clear it.
 */
package com.netease.neliveplayer.demo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityLiveVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; these slots must match
     * the indices cast in the constructor and stay below the array size passed there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.nvv_video_player, 1);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.rl_video_title, 2);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.iv_back, 3);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.tv_video_title, 4);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.iv_share, 5);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.iv_video_flag, 6);
        sViewsWithIds.put(com.zalratec.guest.R.id.buffering_prompt, 7);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_play_icon, 8);
    }
    // views
    public final android.widget.LinearLayout bufferingPrompt;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPlayIcon;
    public final android.widget.ImageView ivShare;
    public final android.widget.ImageView ivVideoFlag;
    private final android.widget.RelativeLayout mboundView0;
    public final com.netease.neliveplayer.demo.media.NEVideoView nvvVideoPlayer;
    public final android.widget.RelativeLayout rlVideoTitle;
    public final android.widget.TextView tvVideoTitle;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public ActivityLiveVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is root slot 0 plus the eight id slots 1 to 8 from sViewsWithIds; a table
        // entry at 9 or above would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bufferingPrompt = (android.widget.LinearLayout) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivPlayIcon = (android.widget.ImageView) bindings[8];
        this.ivShare = (android.widget.ImageView) bindings[5];
        this.ivVideoFlag = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag that bind checked, so binding this same root view a second
        // time fails the tag check; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.nvvVideoPlayer = (com.netease.neliveplayer.demo.media.NEVideoView) bindings[1];
        this.rlVideoTitle = (android.widget.RelativeLayout) bindings[2];
        this.tvVideoTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the object lock because executeBindings reads and clears the same field
        // under that lock, so neither side sees a half-done update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * No variables are declared for this layout, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step; with no bound expressions nothing else
        // needs applying, so the call only ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLiveVideoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zalratec.guest.R.layout.activity_live_video, root, attachToRoot, bindingComponent);
    }
    public static ActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and goes through bind, so the root's layout tag is checked before
     * the binding is built.
     */
    public static ActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.activity_live_video, null, false), bindingComponent);
    }
    public static ActivityLiveVideoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveVideoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries the tag "layout/activity_live_video_0"; a
        // view from another layout, or one whose tag an earlier binding already cleared, throws
        // here.
        if (!"layout/activity_live_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveVideoBinding(bindingComponent, view);
    }
}
