/*
 * Exposes the circle header view tree as typed fields for the circle info block, its name, member,
 * join-day and description texts, the circle image and the notes area with its ListView. The
 * inflate overloads reach the constructor through DataBindingUtil or through the tag-checking
 * bind. mapBindings then fills a nine-slot array, which the constructor casts into fields.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through a single lock-guarded
 * long that no variable ever reads.
 */
package com.zalratec.appcircle.databinding;

import android.view.View;

import com.zalratec.guest.R;

public class CircleDetailListHeadViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids come from both com.zalratec.guest.R and com.zalratec.appcircle.R. A mismatch with the
        // layout leaves that field null.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 must match the constructor's indices; for example, lv_notes at slot 8
        // becomes lvNotes.
        sViewsWithIds.put(R.id.rl_circle_info, 1);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.tv_circle_name, 2);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.tv_circle_persons, 3);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.tv_join_days, 4);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.tv_circle_desc, 5);
        sViewsWithIds.put(R.id.sdv_circle_img, 6);
        sViewsWithIds.put(com.zalratec.appcircle.R.id.ll_note_area, 7);
        sViewsWithIds.put(R.id.lv_notes, 8);
    }
    // views
    public final android.widget.LinearLayout llNoteArea;
    public final android.widget.ListView lvNotes;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlCircleInfo;
    public final com.facebook.drawee.view.SimpleDraweeView sdvCircleImg;
    public final android.widget.TextView tvCircleDesc;
    public final android.widget.TextView tvCircleName;
    public final android.widget.TextView tvCirclePersons;
    public final android.widget.TextView tvJoinDays;

    public CircleDetailListHeadViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root LinearLayout at 0 plus the eight mapped views. A type mismatch
        // at any slot makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llNoteArea = (android.widget.LinearLayout) bindings[7];
        this.lvNotes = (android.widget.ListView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root after mapping, so binding this view a second time
        // throws.
        this.mboundView0.setTag(null);
        this.rlCircleInfo = (android.widget.RelativeLayout) bindings[1];
        this.sdvCircleImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.tvCircleDesc = (android.widget.TextView) bindings[5];
        this.tvCircleName = (android.widget.TextView) bindings[2];
        this.tvCirclePersons = (android.widget.TextView) bindings[3];
        this.tvJoinDays = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root so that DataBindingUtil can return it for the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0 as the only flag, then schedules a rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id falls through to false, because the switch has no cases.
        switch(variableId) {
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, leaving any later invalidateAll
            // to set them again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CircleDetailListHeadViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailListHeadViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // The explicit type argument fixes DataBindingUtil's generic return to this class. The
        // layout id here comes from com.zalratec.appcircle.R.
        return android.databinding.DataBindingUtil.<CircleDetailListHeadViewBinding>inflate(inflater, com.zalratec.appcircle.R.layout.circle_detail_list_head_view, parent, attachToParent, bindingComponent);
    }


    public static CircleDetailListHeadViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailListHeadViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and no attach, LayoutInflater drops the root's XML layout params, and
        // the returned view is not in any hierarchy.
        return bind(inflater.inflate(com.zalratec.appcircle.R.layout.circle_detail_list_head_view, null, false), bindingComponent);
    }


    public static CircleDetailListHeadViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static CircleDetailListHeadViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without the circle_detail_list_head_view marker tag, including one already
        // bound, triggers a RuntimeException.
        if (!"layout/circle_detail_list_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleDetailListHeadViewBinding(bindingComponent, view);
    }
}
