/*
 * Holds typed references to the views of the video player layout so callers can reach them without
 * lookups by id. The static table gives each view id a slot. The constructor has mapBindings walk
 * the inflated tree into an array, then casts each slot into a field. Every inflate and bind
 * factory ends in that constructor. No variables are bound, so a rebind only clears the dirty flag
 * and never touches a view.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalratec.guest.R;

public class BtmainActivityVideoPlayerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root view, so these slots run from 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivFavorite;
    public final ImageView ivPlayIcon;
    public final ImageView ivPraise;
    public final LinearLayout llComment;
    public final LinearLayout llFavorite;
    public final LinearLayout llOptions;
    public final LinearLayout llShare;
    /**
     * Starts at -1, so a binding counts as pending even before the constructor's invalidateAll
     * sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlVideoContainer;
    public final TextView tvCommentCount;
    public final TextView tvFavoriteCount;
    public final TextView tvShare;
    public final VideoView vvVideoPlayer;
    public final WebView wvVideoInfo;

    static {
        sViewsWithIds.put(R.id.rl_video_container, 1);
        sViewsWithIds.put(R.id.vv_video_player, 2);
        sViewsWithIds.put(R.id.iv_play_icon, 3);
        sViewsWithIds.put(R.id.wv_video_info, 4);
        sViewsWithIds.put(R.id.ll_options, 5);
        sViewsWithIds.put(R.id.ll_comment, 6);
        sViewsWithIds.put(R.id.tv_comment_count, 7);
        sViewsWithIds.put(R.id.ll_favorite, 8);
        sViewsWithIds.put(R.id.iv_favorite, 9);
        sViewsWithIds.put(R.id.tv_favorite_count, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.iv_praise, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
    }

    public BtmainActivityVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 14 is one more than the highest slot in sViewsWithIds; for example tv_share
        // maps to slot 13, which is read into tvShare below.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivFavorite = (ImageView) bindings[9];
        this.ivPlayIcon = (ImageView) bindings[3];
        this.ivPraise = (ImageView) bindings[12];
        this.llComment = (LinearLayout) bindings[6];
        this.llFavorite = (LinearLayout) bindings[8];
        this.llOptions = (LinearLayout) bindings[5];
        this.llShare = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // bind has already checked the layout tag string before construction, so it is cleared
        // from the root here.
        this.mboundView0.setTag(null);
        this.rlVideoContainer = (RelativeLayout) bindings[1];
        this.tvCommentCount = (TextView) bindings[7];
        this.tvFavoriteCount = (TextView) bindings[10];
        this.tvShare = (TextView) bindings[13];
        this.vvVideoPlayer = (VideoView) bindings[2];
        this.wvVideoInfo = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting the flags under the same lock as invalidateAll means a request
        // made during this call is either cleared here or left set for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static BtmainActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which builds this binding from the
     * layout and attaches the view to root only when attachToRoot is true.
     */
    public static BtmainActivityVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BtmainActivityVideoPlayerBinding) DataBindingUtil.<BtmainActivityVideoPlayerBinding>inflate(inflater, R.layout.btmain_activity_video_player, root, attachToRoot, bindingComponent);
    }

    public static BtmainActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and unattached, then passes the view through bind so the layout tag
     * is still checked.
     */
    public static BtmainActivityVideoPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_activity_video_player, null, false), bindingComponent);
    }

    public static BtmainActivityVideoPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityVideoPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout's string is accepted. Any other view,
        // including one with no tag, throws a RuntimeException that shows the tag found.
        if ("layout/btmain_activity_video_player_0".equals(view.getTag())) {
            return new BtmainActivityVideoPlayerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
