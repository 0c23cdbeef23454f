/*
 * Turns the replay list layout into a set of typed fields: title bar, back icon, invite label,
 * refresh wrapper, RecyclerView and loading panel. Inflate goes through DataBindingUtil or, with
 * no parent, through bind, which rejects roots lacking this layout's tag. The constructor fills
 * seven slots in one walk of the view tree, casts them into the fields and tags the root with the
 * binding. It then sets the one dirty bit and schedules a rebind that merely clears it, since the
 * layout declares no variables.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.guest.R;

/**
 * Holds direct references to the views of the replay list layout. The layout declares no
 * variables, so this class never writes to those views.
 */
public class BtmainActivityLiveVideoBinding extends ViewDataBinding {

    /**
     * No included layout carries a binding, so mapBindings makes no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // lv_videos maps to slot 5, which the constructor casts to RecyclerView for lvVideos, so
        // the two places must change together.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_invite, 3);
        sViewsWithIds.put(R.id.lrf_video_list, 4);
        sViewsWithIds.put(R.id.lv_videos, 5);
        sViewsWithIds.put(R.id.ll_loading_view, 6);
    }

    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llLoadingView;
    public final com.zalratec.btopbase.view.LoadMoreRefreshLayout lrfVideoList;
    public final android.support.v7.widget.RecyclerView lvVideos;
    /**
     * Root RelativeLayout in slot 0, private since getRoot() returns it.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvInvite;

    /**
     * Only bit 0 is meaningful; the -1L start value makes hasPendingBindings true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BtmainActivityLiveVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six mapped ids. A mapped id not present in the inflated tree
        // leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.llLoadingView = (android.widget.LinearLayout) bindings[6];
        this.lrfVideoList = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[4];
        this.lvVideos = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once the lookup is done.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvInvite = (android.widget.TextView) bindings[3];
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Written under the monitor that executeBindings also takes before clearing the
                // flags.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until a rebind clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registered zero fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means any later invalidateAll starts a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtmainActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding of
        // the new root.
        return android.databinding.DataBindingUtil.<BtmainActivityLiveVideoBinding>inflate(inflater, R.layout.btmain_activity_live_video, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityLiveVideoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root comes back detached; bind validates its tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.btmain_activity_live_video, null, false), bindingComponent);
    }
    public static BtmainActivityLiveVideoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityLiveVideoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag stops construction, since slot 0 would not be this layout's
        // root.
        if (!"layout/btmain_activity_live_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityLiveVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
