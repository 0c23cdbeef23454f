/*
 * Holds typed references to the eleven id-bearing views of one inflated layout plus its
 * LinearLayout root. mapBindings fills an array using the static id-to-slot table, and the
 * constructor casts each slot into a final field before tagging the root and scheduling a first
 * rebind. Instances come from the static inflate and bind overloads, where bind first checks the
 * root's tag, and the dirty-flag word is read and written only under the object's lock.
 */
package com.zalratec.guest.databinding;

import com.zalratec.guest.R;

public class BtmainFragmentFindBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; for example R.id.rl_search maps to 8, so bindings[8] becomes
        // rlSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_mid, 1);
        sViewsWithIds.put(R.id.rl_article, 2);
        sViewsWithIds.put(R.id.tv_article, 3);
        sViewsWithIds.put(R.id.view_article_flag, 4);
        sViewsWithIds.put(R.id.rl_video, 5);
        sViewsWithIds.put(R.id.tv_video, 6);
        sViewsWithIds.put(R.id.view_video_flag, 7);
        sViewsWithIds.put(R.id.rl_search, 8);
        sViewsWithIds.put(R.id.vp_views, 9);
        sViewsWithIds.put(R.id.rl_root_view, 10);
        sViewsWithIds.put(R.id.load_progress, 11);
    }
    // views
    public final android.widget.ProgressBar loadProgress;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlArticle;
    public final android.widget.RelativeLayout rlRootView;
    /**
     * Despite its prefix this field is cast to LinearLayout, so the layout must declare rl_search
     * as a LinearLayout or the constructor throws ClassCastException.
     */
    public final android.widget.LinearLayout rlSearch;
    public final android.widget.RelativeLayout rlVideo;
    public final android.widget.TextView tvArticle;
    public final android.widget.TextView tvVideo;
    public final android.view.View viewArticleFlag;
    public final android.view.View viewMid;
    public final android.view.View viewVideoFlag;
    public final com.zalratec.btopbase.view.CustomViewPager vpViews;

    public BtmainFragmentFindBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 12 is one more than the highest slot, 11 for load_progress.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.loadProgress = (android.widget.ProgressBar) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tag makes a second bind on this view fail the tag check.
        this.mboundView0.setTag(null);
        this.rlArticle = (android.widget.RelativeLayout) bindings[2];
        this.rlRootView = (android.widget.RelativeLayout) bindings[10];
        this.rlSearch = (android.widget.LinearLayout) bindings[8];
        this.rlVideo = (android.widget.RelativeLayout) bindings[5];
        this.tvArticle = (android.widget.TextView) bindings[3];
        this.tvVideo = (android.widget.TextView) bindings[6];
        this.viewArticleFlag = (android.view.View) bindings[4];
        this.viewMid = (android.view.View) bindings[1];
        this.viewVideoFlag = (android.view.View) bindings[7];
        this.vpViews = (com.zalratec.btopbase.view.CustomViewPager) bindings[9];
        // Stores this binding on the root through the base class so it can be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty word to 0x1 inside the lock, then requests a rebind outside it; called at the
     * end of construction.
     */
    @Override
    public void invalidateAll() {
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
     * Accepts no variable, returning false for every id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static BtmainFragmentFindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentFindBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtmainFragmentFindBinding>inflate(inflater, R.layout.btmain_fragment_find, root, attachToRoot, bindingComponent);
    }
    public static BtmainFragmentFindBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so bind's tag check runs on the fresh root.
     */
    public static BtmainFragmentFindBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_find, null, false), bindingComponent);
    }
    public static BtmainFragmentFindBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentFindBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or absent tag throws RuntimeException carrying the tag found.
        if (!"layout/btmain_fragment_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentFindBinding(bindingComponent, view);
    }
}
