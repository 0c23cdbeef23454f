/*
 * Maps the views of the search layout into typed fields for SearchActivity, which reaches the
 * keyword box, the two cancel controls and the result list through them. The constructor fills the
 * fields from one mapBindings pass and marks the binding dirty. executeBindings only clears that
 * mark, since the layout declares no variables. The inflate overloads and bind build instances,
 * and bind rejects any view whose tag does not name this layout.
 */
package com.zalratec.btopbase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btopbase.R;

/**
 * Holds direct references to the views of the search layout. The layout declares no variables, so
 * this class never writes to those views.
 */
public class SearchActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, so the views with ids use slots 1 to 4; for example, cet_search
        // at 2 becomes cetSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.cet_search, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.lv_search_result, 4);
    }

    // views
    public final com.zalratec.btopbase.view.CustomEditText cetSearch;
    public final android.widget.ImageView ivCancel;
    public final android.widget.ListView lvSearchResult;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCancel;

    /**
     * Starts with all bits set, so hasPendingBindings is true before any pass; only 0x1 is ever
     * written afterwards.
     */
    private long mDirtyFlags = -1L;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root and the four ids, and it must exceed the highest slot in the
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cetSearch = (com.zalratec.btopbase.view.CustomEditText) bindings[2];
        this.ivCancel = (android.widget.ImageView) bindings[1];
        this.lvSearchResult = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root, which is slot 0, after mapping.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, so this is true from construction until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock as invalidateAll; nothing else is
            // done with them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SearchActivityBinding>inflate(inflater, com.zalratec.guest.R.layout.search_activity, root, attachToRoot, bindingComponent);
    }
    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are dropped, then passes
        // through the tag check in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.search_activity, null, false), bindingComponent);
    }
    public static SearchActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only views inflated from search_activity carry this tag, and the constructor clears it,
        // so binding the same view twice throws.
        if (!"layout/search_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
