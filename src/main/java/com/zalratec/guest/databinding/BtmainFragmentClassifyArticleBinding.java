/*
 * Holds typed references to the sixteen id-bearing views of one inflated layout plus its
 * RelativeLayout root, all found in a single walk of the view tree. A static table maps each view
 * id to a slot in the array that mapBindings fills, and the constructor casts each slot into a
 * final field, tags the root and schedules a first rebind. The static inflate and bind overloads
 * create instances, and bind rejects a view whose tag does not match this layout. The only mutable
 * field declared here is a dirty-flag word guarded by the object's lock.
 */
package com.zalratec.guest.databinding;

import com.zalratec.guest.R;

public class BtmainFragmentClassifyArticleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so ids start at 1; for example R.id.iv_back maps to 3, and
        // the constructor casts bindings[3] into ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_flag, 5);
        sViewsWithIds.put(R.id.rl_new, 6);
        sViewsWithIds.put(R.id.tv_new, 7);
        sViewsWithIds.put(R.id.view_new, 8);
        sViewsWithIds.put(R.id.rl_hot, 9);
        sViewsWithIds.put(R.id.tv_hot, 10);
        sViewsWithIds.put(R.id.view_hot, 11);
        sViewsWithIds.put(R.id.rl_root_view, 12);
        sViewsWithIds.put(R.id.load_progress, 13);
        sViewsWithIds.put(R.id.srl_article_title, 14);
        sViewsWithIds.put(R.id.rv_article_title, 15);
        sViewsWithIds.put(R.id.iv_publish, 16);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPublish;
    public final android.widget.ImageView ivSearch;
    public final android.widget.ProgressBar loadProgress;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlFlag;
    public final android.widget.RelativeLayout rlHot;
    public final android.widget.RelativeLayout rlNew;
    public final android.widget.RelativeLayout rlRootView;
    public final android.widget.RelativeLayout rlTitle;
    public final android.support.v7.widget.RecyclerView rvArticleTitle;
    public final com.zalratec.btopbase.view.LoadMoreRefreshLayout srlArticleTitle;
    public final android.widget.TextView tvHot;
    public final android.widget.TextView tvNew;
    public final android.widget.TextView tvTitle;
    public final android.view.View viewHot;
    public final android.view.View viewNew;

    public BtmainFragmentClassifyArticleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 17 is one more than the highest slot, 16 for iv_publish, so every mapped index has a
        // place in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivPublish = (android.widget.ImageView) bindings[16];
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.loadProgress = (android.widget.ProgressBar) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the slot-0 view's plain tag, which held the layout marker that bind checks, so a
        // later bind on the same view throws instead of wrapping it a second time.
        this.mboundView0.setTag(null);
        this.rlFlag = (android.widget.RelativeLayout) bindings[5];
        this.rlHot = (android.widget.RelativeLayout) bindings[9];
        this.rlNew = (android.widget.RelativeLayout) bindings[6];
        this.rlRootView = (android.widget.RelativeLayout) bindings[12];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.rvArticleTitle = (android.support.v7.widget.RecyclerView) bindings[15];
        this.srlArticleTitle = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[14];
        this.tvHot = (android.widget.TextView) bindings[10];
        this.tvNew = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewHot = (android.view.View) bindings[11];
        this.viewNew = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Collapses the dirty word to the single bit 0x1 under the lock, then asks the base class to
     * schedule a rebind; the constructor calls this, so the all-ones initial value does not
     * outlast construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, from construction until executeBindings resets the word to
     * zero.
     */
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
     * No variable id is accepted; false for every id tells the caller nothing was stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every change, so no observed field marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Copies and zeroes the dirty word inside the same lock as invalidateAll; that reset is what
     * turns hasPendingBindings false until the next invalidation.
     */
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

    public static BtmainFragmentClassifyArticleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentClassifyArticleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtmainFragmentClassifyArticleBinding>inflate(inflater, R.layout.btmain_fragment_classify_article, root, attachToRoot, bindingComponent);
    }
    public static BtmainFragmentClassifyArticleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no parent-derived layout
     * params, then goes through bind and its tag check.
     */
    public static BtmainFragmentClassifyArticleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_classify_article, null, false), bindingComponent);
    }
    public static BtmainFragmentClassifyArticleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal the marker string exactly; a missing tag makes equals false and throws
     * with "null" in the message, and a null view throws NullPointerException at getTag.
     */
    public static BtmainFragmentClassifyArticleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/btmain_fragment_classify_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentClassifyArticleBinding(bindingComponent, view);
    }
}
