/*
 * Gives final, typed references to the views of the activity_player layout, among them the video
 * view, the buffering prompt, the comment, favorite and share controls and the toolbar with its
 * exit button. A single mapBindings pass in the constructor fills an 18-slot array: the root goes
 * at slot 0, and the 17 ids listed in sViewsWithIds go at slots 1 to 17. Every field is cast from
 * a fixed slot. The static inflate and bind overloads all reach the constructor, and bind first
 * checks the root's layout tag. With no layout variables, the remaining methods only keep and
 * clear a pending-rebind flag.
 */
package com.netease.neliveplayer.demo.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalratec.guest.R;

public class ActivityPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot; the constructor's casts depend on these numbers. For example,
     * video_view is put at 2, so bindings[2] is cast to the video view type. Renumbering an entry
     * without changing the matching cast breaks that cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_video_container, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.video_view, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.buffering_prompt, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_play_icon, 4);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.fl_wv_container, 5);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.ll_options, 6);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.ll_comment, 7);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.tv_comment_count, 8);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.ll_favorite, 9);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.iv_favorite, 10);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.tv_favorite_count, 11);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.ll_share, 12);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.iv_praise, 13);
        sViewsWithIds.put(com.netease.neliveplayer.demo.R.id.tv_share, 14);
        sViewsWithIds.put(com.zalratec.guest.R.id.play_toolbar, 15);
        sViewsWithIds.put(com.zalratec.guest.R.id.player_exit, 16);
        sViewsWithIds.put(com.zalratec.guest.R.id.file_name, 17);
    }
    // views
    public final android.widget.LinearLayout bufferingPrompt;
    public final android.widget.TextView fileName;
    public final android.widget.FrameLayout flWvContainer;
    public final android.widget.ImageView ivFavorite;
    public final android.widget.ImageView ivPlayIcon;
    public final android.widget.ImageView ivPraise;
    public final android.widget.LinearLayout llComment;
    public final android.widget.LinearLayout llFavorite;
    public final android.widget.LinearLayout llOptions;
    public final android.widget.LinearLayout llShare;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout playToolbar;
    public final android.widget.ImageButton playerExit;
    public final android.widget.RelativeLayout rlVideoContainer;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvFavoriteCount;
    public final android.widget.TextView tvShare;
    public final com.netease.neliveplayer.demo.media.NEVideoView videoView;

    /**
     * All bits set at start, so a pending rebind is reported until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    public ActivityPlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots are root slot 0 plus ids 1 to 17; the highest table value, 17 for file_name,
        // must stay below this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bufferingPrompt = (android.widget.LinearLayout) bindings[3];
        this.fileName = (android.widget.TextView) bindings[17];
        this.flWvContainer = (android.widget.FrameLayout) bindings[5];
        this.ivFavorite = (android.widget.ImageView) bindings[10];
        this.ivPlayIcon = (android.widget.ImageView) bindings[4];
        this.ivPraise = (android.widget.ImageView) bindings[13];
        this.llComment = (android.widget.LinearLayout) bindings[7];
        this.llFavorite = (android.widget.LinearLayout) bindings[9];
        this.llOptions = (android.widget.LinearLayout) bindings[6];
        this.llShare = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the "layout/activity_player_0" marker once it has been checked, then setRootTag
        // attaches this binding to the root; a second bind on the same view therefore fails the
        // tag test.
        this.mboundView0.setTag(null);
        this.playToolbar = (android.widget.RelativeLayout) bindings[15];
        this.playerExit = (android.widget.ImageButton) bindings[16];
        this.rlVideoContainer = (android.widget.RelativeLayout) bindings[1];
        this.tvCommentCount = (android.widget.TextView) bindings[8];
        this.tvFavoriteCount = (android.widget.TextView) bindings[11];
        this.tvShare = (android.widget.TextView) bindings[14];
        this.videoView = (com.netease.neliveplayer.demo.media.NEVideoView) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and asks for an executeBindings pass, which for this layout has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so a flag set here is either seen and
        // cleared there or left pending for the next pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that guards its writes; any nonzero value,
        // including the initial all-bits value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no declared variables, so the method returns false for every id and stores
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The snapshot of the flags is taken and zeroed in one locked step; because no expressions
        // read it, executing bindings only clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPlayerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_player, root, attachToRoot, bindingComponent);
    }
    public static ActivityPlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so this route checks the
        // tag, while the ViewGroup overload leaves that to DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_player, null, false), bindingComponent);
    }
    public static ActivityPlayerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPlayerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout, or a null tag, does not equal the expected string, so a
        // RuntimeException naming the actual tag is thrown rather than building a binding with
        // wrong casts.
        if (!"layout/activity_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerBinding(bindingComponent, view);
    }
}
