/*
 * Wraps an inflated article_list_item view tree and exposes its nine id-mapped children as typed
 * public fields. Every inflate and bind overload ends in the constructor. The constructor has
 * mapBindings place the root at slot 0 and each child at the slot listed in sViewsWithIds, then
 * casts each slot into its field. A single long of dirty flags, guarded by the instance lock,
 * links invalidateAll, hasPendingBindings and executeBindings. The layout binds no variables, so
 * executeBindings only clears those flags.
 */
package com.zalratec.appcircle.databinding;

import android.view.View;

import com.zalratec.guest.R;

public class ArticleListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slots 1 to 9 must match
     * the indices read in the constructor, and slot 0 is reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_title_image, 1);
        sViewsWithIds.put(R.id.tv_flag, 2);
        sViewsWithIds.put(R.id.cb_delete, 3);
        sViewsWithIds.put(R.id.tv_review_status, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.iv_praise, 7);
        sViewsWithIds.put(R.id.tv_praise_count, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
    }
    // views
    public final android.widget.CheckBox cbDelete;
    public final android.widget.ImageView ivPraise;
    private final android.widget.LinearLayout mboundView0;
    public final com.facebook.drawee.view.SimpleDraweeView sdvTitleImage;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvFlag;
    public final android.widget.TextView tvPraiseCount;
    public final android.widget.TextView tvReviewStatus;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;

    public ArticleListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root plus the nine mapped views; for example, tv_time lands in
        // bindings[9]. If a view's type differs from its field, the cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbDelete = (android.widget.CheckBox) bindings[3];
        this.ivPraise = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has matched it. As a result, calling bind
        // a second time on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.sdvTitleImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tvDesc = (android.widget.TextView) bindings[6];
        this.tvFlag = (android.widget.TextView) bindings[2];
        this.tvPraiseCount = (android.widget.TextView) bindings[8];
        this.tvReviewStatus = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[5];
        // Stores this binding on the root so that DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use here. requestRebind then schedules executeBindings.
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
            // Reading and zeroing the flags in one locked step means an invalidateAll that arrives
            // afterwards leaves a fresh nonzero value for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ArticleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Falls back to the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ArticleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.article_list_item, parent, attachToParent, bindingComponent);
    }


    public static ArticleListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ArticleListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attach false leaves the view detached, and
        // LayoutInflater ignores the root's XML layout params.
        return bind(inflater.inflate(R.layout.article_list_item, null, false), bindingComponent);
    }


    public static ArticleListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ArticleListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the marker for this layout, including a root whose tag
        // an earlier bind already cleared, by throwing RuntimeException.
        if (!"layout/article_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleListItemBinding(bindingComponent, view);
    }
}
