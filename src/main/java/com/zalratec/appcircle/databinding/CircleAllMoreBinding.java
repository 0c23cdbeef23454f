/*
 * Turns a circle_all_more view tree into a binding whose fields reach the title bar, two
 * RecyclerViews, a LoadMoreRefreshLayout and a ProgressBar. Both inflate paths and bind(View)
 * converge on bind(View, DataBindingComponent). That method checks the root tag before the
 * constructor maps and casts the views. invalidateAll, hasPendingBindings and executeBindings
 * share one lock-guarded long of dirty flags. No variables or observed fields take part.
 */
package com.zalratec.appcircle.databinding;

import android.view.View;

import com.zalratec.appcircle.R;

/**
 * Holds typed references to the views of circle_all_more. The layout comes from
 * com.zalratec.guest.R, while the view ids come from both that class and com.zalratec.appcircle.R.
 */
public class CircleAllMoreBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must equal the index the constructor casts; for example, rlv_circles
        // goes to slot 7 and is read back as rlvCircles.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 4);
        sViewsWithIds.put(R.id.rlv_category, 5);
        sViewsWithIds.put(R.id.lmr_circles, 6);
        sViewsWithIds.put(R.id.rlv_circles, 7);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_root_view, 8);
        sViewsWithIds.put(R.id.load_progress, 9);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivSearch;
    public final com.zalratec.btopbase.view.LoadMoreRefreshLayout lmrCircles;
    public final android.widget.ProgressBar loadProgress;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.RelativeLayout rlRootView;
    public final android.widget.RelativeLayout rlTitle;
    public final android.support.v7.widget.RecyclerView rlvCategory;
    public final android.support.v7.widget.RecyclerView rlvCircles;
    public final android.widget.TextView tvTitle;

    public CircleAllMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 registers no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // A length of 10 covers the root FrameLayout at slot 0 plus slots 1 to 9. If a mapped id
        // is absent from the inflated tree, its field stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.lmrCircles = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[6];
        this.loadProgress = (android.widget.ProgressBar) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout marker tag after mapping. Any later bind on this same view
        // therefore throws.
        this.mboundView0.setTag(null);
        this.rlRootView = (android.widget.RelativeLayout) bindings[8];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.rlvCategory = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rlvCircles = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Records this binding on the root so that DataBindingUtil can return it when asked for
        // the view's binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0 dirty and then asks for a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The check happens under the same lock that
            // executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no cases, every variable id returns false, which tells the caller the value was not
        // taken.
        switch(variableId) {
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock. This pass updates no views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CircleAllMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleAllMoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // When attachToParent is true, the root is added to parent. When it is false, parent only
        // supplies the root's layout params.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalratec.guest.R.layout.circle_all_more, parent, attachToParent, bindingComponent);
    }


    public static CircleAllMoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleAllMoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are dropped, and the caller must attach the
        // view.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_all_more, null, false), bindingComponent);
    }


    public static CircleAllMoreBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleAllMoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from circle_all_more, or one already bound, fails this check with
        // RuntimeException.
        if (!"layout/circle_all_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleAllMoreBinding(bindingComponent, view);
    }
}
