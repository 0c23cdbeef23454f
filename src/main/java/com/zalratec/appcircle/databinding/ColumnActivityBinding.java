/*
 * Holds typed references to the five identified views of the column_activity layout plus its
 * LinearLayout root. Construction maps views into array slots through sViewsWithIds and
 * mapBindings, then assigns fields from those slots. No data is bound, so the dirty flag only
 * tracks whether a rebind is scheduled. The static inflate and bind helpers are the entry points,
 * and all of them pass through bind's tag check.
 */
package com.zalratec.appcircle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;

public class ColumnActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 5, leaving slot 0 for the root. Ids come from two resource classes,
     * and each must be present in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 4);
        sViewsWithIds.put(R.id.lv_column, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final ListView lvColumn;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlTitle;
    public final TextView tvTitle;

    public ColumnActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 6 is five mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slots follow the table. For example, iv_search maps to 4, which becomes ivSearch. A view
        // of a different type under that id would throw on the cast.
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.lvColumn = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag once mapping is done so the tag can be reused.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass by setting the dirty flag.
        invalidateAll();
    }

    /**
     * The lock pairs with executeBindings so a flag set here is not lost while a pass is clearing
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set.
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
     * Accepts no variable id and always reports the value as unset.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * Nothing is observed, so changes never mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Consumes the pending flag atomically. This is the only place it returns to zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ColumnActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ColumnActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ColumnActivityBinding>inflate(inflater, com.zalratec.guest.R.layout.column_activity, root, attachToRoot, bindingComponent);
    }
    public static ColumnActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then validates the result through bind.
     */
    public static ColumnActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.column_activity, null, false), bindingComponent);
    }
    public static ColumnActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag when the view was not inflated from
     * column_activity.
     */
    public static ColumnActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/column_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ColumnActivityBinding(bindingComponent, view);
    }
}
