/*
 * Exposes the title, refresh layout, empty-state views and circle list of the
 * circle_index_fragment layout as typed fields. The inflate and bind entry points produce or check
 * the root view. The constructor then resolves all the fields in one mapBindings pass and
 * schedules a rebind. The only mutable state is a dirty flag guarded by the lock on this, and no
 * variables or observed fields feed into it.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.guest.R;

public class CircleIndexFragmentBinding extends ViewDataBinding {
    /**
     * With no include layouts, null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 6, with slot 0 kept for the root, which matches the size 7 used in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The unqualified R here is com.zalratec.guest.R through the import. The ids below are
        // qualified to this module's R.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.srl_circle, 2);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.rl_no_data, 3);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.iv_no_data, 4);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.tv_no_data, 5);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.rlv_circles, 6);
    }
    /**
     * Starts with every bit set, so a binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivNoData;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlNoData;
    public final android.support.v7.widget.RecyclerView rlvCircles;
    public final android.support.v4.widget.SwipeRefreshLayout srlCircle;
    public final android.widget.TextView tvNoData;
    public final android.widget.TextView tvTitle;

    public CircleIndexFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view whose id is missing from the inflated tree leaves its slot null, so the matching
        // field is null after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivNoData = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker on the root after mapBindings has used it to fill slot 0.
        this.mboundView0.setTag(null);
        this.rlNoData = (android.widget.RelativeLayout) bindings[3];
        this.rlvCircles = (android.support.v7.widget.RecyclerView) bindings[6];
        this.srlCircle = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tvNoData = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[1];
        // Links this binding to the root view for later lookups through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending, and this single bit marks the whole layout for
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind pass later instead of running executeBindings immediately.
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * There are no declared variables, so every id gets false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }
@Override
protected boolean onFieldChange(int id, Object object, int fieldId) {
switch (id) {
}
return false;
}

    @Override
    protected void executeBindings() {
        // Reading and resetting together under the lock is what lets hasPendingBindings report
        // false once this has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CircleIndexFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleIndexFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with the given parent so the root's layout params are resolved against it.
        return (CircleIndexFragmentBinding)android.databinding.DataBindingUtil.<CircleIndexFragmentBinding>inflate(inflater, com.zalratec.guest.R.layout.circle_index_fragment, root, attachToRoot, bindingComponent);
    }
    public static CircleIndexFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleIndexFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag through bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_index_fragment, null, false), bindingComponent);
    }
    public static CircleIndexFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleIndexFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than exactly "layout/circle_index_fragment_0", including null, causes a
        // RuntimeException that shows the tag found.
        if (!"layout/circle_index_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleIndexFragmentBinding(bindingComponent, view);
    }
}
