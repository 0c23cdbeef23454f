/*
 * Binds the circle_detail_activity layout and hands out typed fields for eighteen views. These
 * cover the title bar with a join CheckBox, a header with circle info and a notes ListView, a feed
 * RecyclerView inside a LoadMoreRefreshLayout, a progress bar and a new-note image. Inflation goes
 * through DataBindingUtil or through bind, which checks the root tag. The constructor then has
 * mapBindings fill a 19-slot array and casts each slot into its field. The dirty-flag methods
 * share one lock-guarded long, and because no variables exist, a rebind pass only resets that
 * long.
 */
package com.zalratec.appcircle.databinding;

import android.view.View;

import com.zalratec.appcircle.R;

public class CircleDetailActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 13 use the same ids, from rl_circle_info through lv_notes, that
        // CircleDetailListHeadViewBinding maps in its own layout. The ids mix com.zalratec.guest.R
        // and com.zalratec.appcircle.R, and each must match the id used in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 18 with none repeated, and each one must match the
        // constructor index of the field it fills.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cb_join, 4);
        sViewsWithIds.put(R.id.ll_header, 5);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_circle_info, 6);
        sViewsWithIds.put(R.id.tv_circle_name, 7);
        sViewsWithIds.put(R.id.tv_circle_persons, 8);
        sViewsWithIds.put(R.id.tv_join_days, 9);
        sViewsWithIds.put(R.id.tv_circle_desc, 10);
        sViewsWithIds.put(com.zalratec.guest.R.id.sdv_circle_img, 11);
        sViewsWithIds.put(R.id.ll_note_area, 12);
        sViewsWithIds.put(com.zalratec.guest.R.id.lv_notes, 13);
        sViewsWithIds.put(R.id.lmf_feeds, 14);
        sViewsWithIds.put(R.id.rlv_feeds, 15);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_root_view, 16);
        sViewsWithIds.put(R.id.load_progress, 17);
        sViewsWithIds.put(R.id.iv_new_note, 18);
    }
    // views
    public final android.widget.CheckBox cbJoin;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivNewNote;
    public final android.widget.LinearLayout llHeader;
    public final android.widget.LinearLayout llNoteArea;
    public final com.zalratec.btopbase.view.LoadMoreRefreshLayout lmfFeeds;
    public final android.widget.ProgressBar loadProgress;
    public final android.widget.ListView lvNotes;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlCircleInfo;
    public final android.widget.RelativeLayout rlRootView;
    public final android.widget.RelativeLayout rlTitle;
    public final android.support.v7.widget.RecyclerView rlvFeeds;
    public final com.facebook.drawee.view.SimpleDraweeView sdvCircleImg;
    public final android.widget.TextView tvCircleDesc;
    public final android.widget.TextView tvCircleName;
    public final android.widget.TextView tvCirclePersons;
    public final android.widget.TextView tvJoinDays;
    public final android.widget.TextView tvTitle;

    public CircleDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots hold the root at 0 plus the eighteen mapped views. The highest slot, 18
        // for iv_new_note, must stay below this length or mapBindings cannot store it.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cbJoin = (android.widget.CheckBox) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivNewNote = (android.widget.ImageView) bindings[18];
        this.llHeader = (android.widget.LinearLayout) bindings[5];
        this.llNoteArea = (android.widget.LinearLayout) bindings[12];
        // lmf_feeds maps to slot 14, and rlv_feeds to slot 15. Swapping these indices would throw
        // ClassCastException, because the two fields have different types.
        this.lmfFeeds = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[14];
        this.loadProgress = (android.widget.ProgressBar) bindings[17];
        this.lvNotes = (android.widget.ListView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done. A repeated bind on this root
        // then fails its tag check.
        this.mboundView0.setTag(null);
        this.rlCircleInfo = (android.widget.RelativeLayout) bindings[6];
        this.rlRootView = (android.widget.RelativeLayout) bindings[16];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.rlvFeeds = (android.support.v7.widget.RecyclerView) bindings[15];
        this.sdvCircleImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.tvCircleDesc = (android.widget.TextView) bindings[10];
        this.tvCircleName = (android.widget.TextView) bindings[7];
        this.tvCirclePersons = (android.widget.TextView) bindings[8];
        this.tvJoinDays = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Ties this binding to the root so that DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit used by this binding, then requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit remains set, reading the flags under the lock that
            // executeBindings uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        switch(variableId) {
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passed a local field count of 0, so
        // every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a concurrent invalidateAll
            // is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CircleDetailActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id here comes from com.zalratec.guest.R, even though the view ids mix both R
        // classes.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalratec.guest.R.layout.circle_detail_activity, parent, attachToParent, bindingComponent);
    }


    public static CircleDetailActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with a null parent and no attach, so its XML layout params are
        // discarded.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_detail_activity, null, false), bindingComponent);
    }


    public static CircleDetailActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view that lacks the circle_detail_activity marker tag,
        // which includes a root that is already bound.
        if (!"layout/circle_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleDetailActivityBinding(bindingComponent, view);
    }
}
