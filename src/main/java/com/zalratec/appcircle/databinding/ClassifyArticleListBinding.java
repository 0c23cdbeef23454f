/*
 * Wraps the view tree inflated from the classify_article_list layout and exposes its sixteen
 * identified views as typed public fields. The constructor asks mapBindings to walk the root and
 * place each view in an array slot taken from sViewsWithIds, then copies those slots into fields.
 * The class binds no data: mDirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it. Callers obtain instances through the static inflate and bind
 * helpers, which all end in the tag-checking bind method.
 */
package com.zalratec.appcircle.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

public class ClassifyArticleListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids take slots 1 to 16. Ids come from both the appcircle and guest resource
     * classes, and each one must exist in the inflated layout or its slot stays null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_flag, 5);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_new, 6);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_new, 7);
        sViewsWithIds.put(com.zalratec.guest.R.id.view_new, 8);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_hot, 9);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_hot, 10);
        sViewsWithIds.put(com.zalratec.guest.R.id.view_hot, 11);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_root_view, 12);
        sViewsWithIds.put(R.id.load_progress, 13);
        sViewsWithIds.put(com.zalratec.guest.R.id.srl_article_title, 14);
        sViewsWithIds.put(com.zalratec.guest.R.id.rv_article_title, 15);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_publish, 16);
    }
    /**
     * All bits set means nothing has been bound yet. Any nonzero value counts as pending for
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivBack;
    public final ImageView ivPublish;
    public final ImageView ivSearch;
    public final ProgressBar loadProgress;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlFlag;
    public final RelativeLayout rlHot;
    public final RelativeLayout rlNew;
    public final RelativeLayout rlRootView;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvArticleTitle;
    public final LoadMoreRefreshLayout srlArticleTitle;
    public final TextView tvHot;
    public final TextView tvNew;
    public final TextView tvTitle;
    public final View viewHot;
    public final View viewNew;

    public ClassifyArticleListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 17 is the 16 mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given above. For example, iv_back maps to 3, so
        // bindings[3] becomes ivBack. A view of another type under that id fails this cast with a
        // ClassCastException.
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivPublish = (android.widget.ImageView) bindings[16];
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.loadProgress = (android.widget.ProgressBar) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root carried the layout marker tag that bind checks. Clearing it here frees the tag
        // before setRootTag attaches the binding.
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
        // Associates this binding with the root so DataBindingUtil can later look it up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs, even though no data is bound.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock shared with executeBindings, then schedules a
     * rebind. The flag is set before requestRebind so the pass it triggers sees work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. This makes
     * the result consistent across threads.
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
     * No variable ids are handled, so every call returns false to tell the caller the variable was
     * not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * No observable fields are registered (the super call passed 0), so no change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Takes and zeroes the dirty flags under the lock. After this, hasPendingBindings returns
     * false until invalidateAll runs again.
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
     * Uses the default binding component. The next overload passes root and attachToRoot on to
     * DataBindingUtil, so the parent's layout params apply.
     */
    public static ClassifyArticleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ClassifyArticleListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ClassifyArticleListBinding>inflate(inflater, com.zalratec.guest.R.layout.classify_article_list, root, attachToRoot, bindingComponent);
    }
    public static ClassifyArticleListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so no parent layout params are applied. It
     * then runs the tag check in bind.
     */
    public static ClassifyArticleListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.classify_article_list, null, false), bindingComponent);
    }
    public static ClassifyArticleListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Refuses any view whose tag is not this layout's marker. For example, a view from another
     * layout, or one with no tag, throws with its actual tag (or null) in the message.
     */
    public static ClassifyArticleListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/classify_article_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyArticleListBinding(bindingComponent, view);
    }
}
