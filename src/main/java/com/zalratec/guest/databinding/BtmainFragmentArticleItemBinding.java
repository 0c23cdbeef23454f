/*
 * Maps the views of one article item layout to typed fields, filled once from the inflated tree.
 * Static inflate overloads create the tree, and bind checks that an existing one came from this
 * layout. The constructor then reads all views from a single mapBindings array and leaves the
 * binding on the root. mDirtyFlags, guarded by the object's lock, links invalidateAll,
 * hasPendingBindings and executeBindings. With no variables, executeBindings only clears that
 * flag, and outside code must fill the views through the public fields.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.zalratec.guest.R;

/**
 * Holds the views of one article card. No variables are declared, so nothing is ever written to
 * these views here.
 */
public class BtmainFragmentArticleItemBinding extends ViewDataBinding {
    /**
     * Null because no other bound layout is included here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the constructor's reads; for example, tv_praise_count at 9 is
        // bindings[9], cast to TextView.
        sViewsWithIds.put(R.id.sdv_title_image, 1);
        sViewsWithIds.put(R.id.tv_review_status, 2);
        sViewsWithIds.put(R.id.cb_delete, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_flag, 7);
        sViewsWithIds.put(R.id.iv_praise, 8);
        sViewsWithIds.put(R.id.tv_praise_count, 9);
    }
    /**
     * Every bit is set initially, so a pending pass is reported from the moment of construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CheckBox cbDelete;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A Fresco SimpleDraweeView, so the layout must declare that class at sdv_title_image for the
     * cast to hold.
     */
    @NonNull
    public final SimpleDraweeView sdvTitleImage;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFlag;
    @NonNull
    public final TextView tvPraiseCount;
    @NonNull
    public final TextView tvReviewStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public BtmainFragmentArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 10 holds the root in slot 0 and the nine mapped ids in slots 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbDelete = (CheckBox) bindings[3];
        this.ivPraise = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root's plain tag, so passing this root to bind again
        // throws.
        this.mboundView0.setTag(null);
        this.sdvTitleImage = (SimpleDraweeView) bindings[1];
        this.tvDesc = (TextView) bindings[5];
        this.tvFlag = (TextView) bindings[7];
        this.tvPraiseCount = (TextView) bindings[9];
        this.tvReviewStatus = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used by this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writes, so it sees the latest clear from
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; afterwards hasPendingBindings is false
        // until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the item view is
        // returned unattached, as list adapters need.
        return (BtmainFragmentArticleItemBinding)DataBindingUtil.<BtmainFragmentArticleItemBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_fragment_article_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root element's layout params are not applied, then
        // runs the tag check in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_fragment_article_item, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainFragmentArticleItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_fragment_article_item_0".equals(view.getTag())) {
            // Reached for a view of another layout, a null tag, or a root this class has already
            // bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentArticleItemBinding(bindingComponent, view);
    }
}
