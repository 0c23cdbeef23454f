/*
 * Resolves the views of the video play layout into typed fields at construction, so the player
 * screen can reach them directly. The layout is either inflated here through the static inflate
 * overloads or taken as an existing tree through bind. Either way the constructor runs mapBindings
 * once and casts each slot to its field. invalidateAll, hasPendingBindings and executeBindings
 * coordinate through mDirtyFlags under the object's lock. Because the layout has no variables, a
 * rebind pass only resets those flags.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.guest.R;

/**
 * Holds direct references to the views of the video play layout. The layout declares no variables,
 * so this class never writes to those views.
 */
public class BtmainActivityVideoPlayBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each slot here must equal the index read in the constructor; for example, video_view at
        // 2 becomes bindings[2] and is cast to NEVideoView.
        sViewsWithIds.put(R.id.rl_video_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.buffering_prompt, 3);
        sViewsWithIds.put(R.id.iv_play_icon, 4);
        sViewsWithIds.put(R.id.lv_videos, 5);
        sViewsWithIds.put(R.id.play_toolbar, 6);
        sViewsWithIds.put(R.id.player_exit, 7);
        sViewsWithIds.put(R.id.file_name, 8);
    }

    // views
    public final android.widget.LinearLayout bufferingPrompt;
    public final android.widget.TextView fileName;
    public final android.widget.ImageView ivPlayIcon;
    public final android.support.v7.widget.RecyclerView lvVideos;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageButton playerExit;
    public final android.widget.RelativeLayout playToolbar;
    public final android.widget.RelativeLayout rlVideoContainer;
    /**
     * Cast from the inflated tree, so the layout must hold an NEVideoView at video_view or
     * construction fails.
     */
    public final com.netease.neliveplayer.demo.media.NEVideoView videoView;

    /**
     * All bits set at start, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BtmainActivityVideoPlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root in slot 0 plus the eight mapped ids in slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bufferingPrompt = (android.widget.LinearLayout) bindings[3];
        this.fileName = (android.widget.TextView) bindings[8];
        this.ivPlayIcon = (android.widget.ImageView) bindings[4];
        this.lvVideos = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout marker tag, so a later bind on this same root finds a null tag and
        // throws.
        this.mboundView0.setTag(null);
        this.playerExit = (android.widget.ImageButton) bindings[7];
        this.playToolbar = (android.widget.RelativeLayout) bindings[6];
        this.rlVideoContainer = (android.widget.RelativeLayout) bindings[1];
        this.videoView = (com.netease.neliveplayer.demo.media.NEVideoView) bindings[2];
        // Attaches this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // Sets the dirty bit and queues a pass that will clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag, as the mapping at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like the writers, so the answer reflects the latest set or clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically; after this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtmainActivityVideoPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityVideoPlayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds together; attachToRoot decides whether the tree joins
        // root or only borrows its layout params.
        return android.databinding.DataBindingUtil.<BtmainActivityVideoPlayBinding>inflate(inflater, R.layout.btmain_activity_video_play, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityVideoPlayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityVideoPlayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so root-element layout params are dropped, then relies on
        // bind to check the tag.
        return bind(inflater.inflate(R.layout.btmain_activity_video_play, null, false), bindingComponent);
    }
    public static BtmainActivityVideoPlayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityVideoPlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag equals this exact string only on a freshly inflated root of this layout; a null
        // tag also fails.
        if (!"layout/btmain_activity_video_play_0".equals(view.getTag())) {
            // Reports the tag it found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityVideoPlayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
