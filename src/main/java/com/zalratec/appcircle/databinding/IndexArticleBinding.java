/*
 * Gives typed access to the seventeen identified views of the index_article layout. These include
 * the new/hot/classify tab containers, a refresh layout with its RecyclerView, a progress bar and
 * a publish icon. mapBindings fills an array using the slot numbers in sViewsWithIds, and the
 * constructor copies each slot into its field. No data is bound; mDirtyFlags only records whether
 * a rebind is pending and is cleared by executeBindings. Every static inflate and bind path ends
 * in bind, which rejects views whose tag does not mark this layout.
 */
package com.zalratec.appcircle.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

public class IndexArticleBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to build.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot from 1 to 17, with 0 kept for the root. Ids come from both the
     * appcircle and guest resource classes. An id missing from the inflated layout leaves its slot
     * null, and the matching field would then be null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 4);
        sViewsWithIds.put(com.zalratec.guest.R.id.ll_flags, 5);
        sViewsWithIds.put(R.id.ll_new, 6);
        sViewsWithIds.put(R.id.iv_article_new, 7);
        sViewsWithIds.put(R.id.tv_article_new, 8);
        sViewsWithIds.put(R.id.ll_hot, 9);
        sViewsWithIds.put(R.id.iv_article_hot, 10);
        sViewsWithIds.put(R.id.tv_article_hot, 11);
        sViewsWithIds.put(R.id.ll_classify, 12);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_root_view, 13);
        sViewsWithIds.put(R.id.load_progress, 14);
        sViewsWithIds.put(com.zalratec.guest.R.id.srl_article_title, 15);
        sViewsWithIds.put(com.zalratec.guest.R.id.rv_article_title, 16);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_publish, 17);
    }
    /**
     * Every bit is set initially, which hasPendingBindings reports as pending.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivArticleHot;
    public final ImageView ivArticleNew;
    public final ImageView ivBack;
    public final ImageView ivPublish;
    public final ImageView ivSearch;
    public final LinearLayout llClassify;
    public final LinearLayout llFlags;
    public final LinearLayout llHot;
    public final LinearLayout llNew;
    public final ProgressBar loadProgress;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlRootView;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvArticleTitle;
    public final LoadMoreRefreshLayout srlArticleTitle;
    public final TextView tvArticleHot;
    public final TextView tvArticleNew;
    public final TextView tvTitle;

    public IndexArticleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 18 covers the 17 mapped ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // For example, iv_article_hot maps to 10, so bindings[10] becomes ivArticleHot. The
        // declared widget types must match the layout or the casts throw a ClassCastException.
        this.ivArticleHot = (android.widget.ImageView) bindings[10];
        this.ivArticleNew = (android.widget.ImageView) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivPublish = (android.widget.ImageView) bindings[17];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.llClassify = (android.widget.LinearLayout) bindings[12];
        this.llFlags = (android.widget.LinearLayout) bindings[5];
        this.llHot = (android.widget.LinearLayout) bindings[9];
        this.llNew = (android.widget.LinearLayout) bindings[6];
        this.loadProgress = (android.widget.ProgressBar) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout marker tag after mapping, before setRootTag stores the binding
        // on the root.
        this.mboundView0.setTag(null);
        this.rlRootView = (android.widget.RelativeLayout) bindings[13];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.rvArticleTitle = (android.support.v7.widget.RecyclerView) bindings[16];
        this.srlArticleTitle = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[15];
        this.tvArticleHot = (android.widget.TextView) bindings[11];
        this.tvArticleNew = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Links the root view back to this binding for later lookup through DataBindingUtil.
        setRootTag(root);
        // Puts the binding into the pending state so the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Replaces the flags with one dirty bit under the shared lock, then schedules the pass that
     * runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the lock so a concurrent executeBindings cannot give a half-updated
     * answer.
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
     * With no cases in the switch, every variable id falls through to false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * The super call registered 0 observed fields, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Swaps the flags to zero under the lock. Only invalidateAll can make the binding pending
     * again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. The four-argument overload lets DataBindingUtil apply the
     * parent's layout params and attach if asked.
     */
    public static IndexArticleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IndexArticleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IndexArticleBinding>inflate(inflater, com.zalratec.guest.R.layout.index_article, root, attachToRoot, bindingComponent);
    }
    public static IndexArticleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the root gets no layout params from a container.
     */
    public static IndexArticleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.index_article, null, false), bindingComponent);
    }
    public static IndexArticleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * For example, passing a view inflated from index_fragment fails here because its tag names
     * that layout. The exception text includes the tag found.
     */
    public static IndexArticleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/index_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexArticleBinding(bindingComponent, view);
    }
}
