/*
 * Gives callers typed references to the views of the circle_fragment layout so they can reach
 * those views without searching the tree by hand. The static inflate and bind methods all end in
 * the constructor, which walks the view tree once through mapBindings. mapBindings fills one array
 * slot per view, using the id-to-slot table built in the static block, and slot 0 holds the root.
 * The class declares no variables or observed fields, so the dirty flag is its only mutable state,
 * and a rebind pass only resets that flag.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;

public class CircleFragmentBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 18 with no
     * gaps, which matches the size 19 passed to mapBindings, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        // These ids come from com.zalratec.guest.R while the others come from this module's R. Each
        // id must come from the R class the layout actually uses, or that slot stays null.
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 4);
        sViewsWithIds.put(R.id.srl_refresh, 5);
        sViewsWithIds.put(R.id.ll_my_circle, 6);
        sViewsWithIds.put(R.id.tv_my_circle, 7);
        sViewsWithIds.put(R.id.tv_mine_more, 8);
        sViewsWithIds.put(R.id.lv_my_circle, 9);
        sViewsWithIds.put(R.id.rl_no_data, 10);
        sViewsWithIds.put(R.id.iv_no_data, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
        sViewsWithIds.put(R.id.ll_more_circle, 13);
        sViewsWithIds.put(R.id.tv_recommend_circle, 14);
        sViewsWithIds.put(R.id.tv_recommend_more, 15);
        sViewsWithIds.put(R.id.lv_recommend, 16);
        sViewsWithIds.put(R.id.tv_circle_content, 17);
        sViewsWithIds.put(R.id.lv_circle_look_up, 18);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivNoData;
    public final android.widget.ImageView ivSearch;
    public final android.widget.LinearLayout llMoreCircle;
    public final android.widget.LinearLayout llMyCircle;
    public final android.widget.ListView lvCircleLookUp;
    public final android.widget.ListView lvMyCircle;
    public final android.widget.ListView lvRecommend;
    /**
     * The root has no entry in the id table, so mapBindings finds it by its layout tag and puts it
     * in slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlNoData;
    public final android.widget.RelativeLayout rlTitle;
    public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
    public final android.widget.TextView tvCircleContent;
    public final android.widget.TextView tvMineMore;
    public final android.widget.TextView tvMyCircle;
    public final android.widget.TextView tvNoData;
    public final android.widget.TextView tvRecommendCircle;
    public final android.widget.TextView tvRecommendMore;
    public final android.widget.TextView tvTitle;

    public CircleFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 19 must stay one more than the highest slot in sViewsWithIds. If an id is
        // absent from the inflated tree, its slot stays null, the cast below lets the null
        // through, and the matching field ends up null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivNoData = (android.widget.ImageView) bindings[11];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.llMoreCircle = (android.widget.LinearLayout) bindings[13];
        this.llMyCircle = (android.widget.LinearLayout) bindings[6];
        this.lvCircleLookUp = (android.widget.ListView) bindings[18];
        this.lvMyCircle = (android.widget.ListView) bindings[9];
        this.lvRecommend = (android.widget.ListView) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, so the root no longer carries the marker
        // of an unbound layout.
        this.mboundView0.setTag(null);
        this.rlNoData = (android.widget.RelativeLayout) bindings[10];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.tvCircleContent = (android.widget.TextView) bindings[17];
        this.tvMineMore = (android.widget.TextView) bindings[8];
        this.tvMyCircle = (android.widget.TextView) bindings[7];
        this.tvNoData = (android.widget.TextView) bindings[12];
        this.tvRecommendCircle = (android.widget.TextView) bindings[14];
        this.tvRecommendMore = (android.widget.TextView) bindings[15];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Records this binding on the root view so that a later DataBindingUtil lookup on the same
        // view finds this object.
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind pass once construction is done.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits already set with a single bit, since any non-zero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here, and does so outside
        // the lock.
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
     * The switch has no cases, so every variable id is refused with false.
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
        // Takes a copy of the flags and resets them under the lock, which is what makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    public static CircleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent, so the root's layout params are
     * worked out against root even when attachToRoot is false.
     */
    public static CircleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleFragmentBinding)android.databinding.DataBindingUtil.<CircleFragmentBinding>inflate(inflater, com.zalratec.guest.R.layout.circle_fragment, root, attachToRoot, bindingComponent);
    }
    public static CircleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container,
     * and then passes through the tag check in bind.
     */
    public static CircleFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_fragment, null, false), bindingComponent);
    }
    public static CircleFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, a view inflated from circle_index_fragment carries
        // "layout/circle_index_fragment_0" and is refused here with a RuntimeException that names
        // that tag. A view that was already bound no longer has this string as its plain tag, so
        // it is refused as well.
        if (!"layout/circle_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleFragmentBinding(bindingComponent, view);
    }
}
