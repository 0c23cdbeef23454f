/*
 * Data-binding class for the article detail layout: a title bar with back and share, a content
 * container, and an options row with comment, favourite and praise counters. Each view is taken
 * from its slot in mapBindings once, in the constructor, and exposed through a final field. No
 * variables or observed fields exist, so executeBindings only takes and clears the dirty flag. The
 * static inflate and bind overloads all end in the constructor, and the bind path rejects views
 * whose root tag does not name this layout. invalidateAll, hasPendingBindings and executeBindings
 * share the dirty flag under the instance lock.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

/**
 * Holds the views of the article detail screen and its comment, favourite and praise bar. No
 * variables are declared, so nothing is ever written to these views here.
 */
public class BtmainActivityArticleDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 14 must match the casts in the constructor. The size of 15 passed to
        // mapBindings is one more than the highest slot, so a new view needs a map entry, a larger
        // size and a cast.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.wv_article_content, 5);
        sViewsWithIds.put(R.id.ll_options, 6);
        sViewsWithIds.put(R.id.ll_comment, 7);
        sViewsWithIds.put(R.id.tv_comment_count, 8);
        sViewsWithIds.put(R.id.ll_favorite, 9);
        sViewsWithIds.put(R.id.iv_favorite, 10);
        sViewsWithIds.put(R.id.tv_favorite_count, 11);
        sViewsWithIds.put(R.id.ll_praise, 12);
        sViewsWithIds.put(R.id.iv_praise, 13);
        sViewsWithIds.put(R.id.tv_praise_count, 14);
    }
    /**
     * All bits start set; the constructor's call to invalidateAll reduces them to a single bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llFavorite;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llPraise;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvFavoriteCount;
    @NonNull
    public final TextView tvPraiseCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout wvArticleContent;

    public BtmainActivityArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means nothing is observed, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // One walk of the view tree fills the 15 slots, with the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.ivFavorite = (ImageView) bindings[10];
        this.ivPraise = (ImageView) bindings[13];
        this.ivShare = (ImageView) bindings[4];
        this.llComment = (LinearLayout) bindings[7];
        this.llFavorite = (LinearLayout) bindings[9];
        this.llOptions = (LinearLayout) bindings[6];
        this.llPraise = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker from the root's plain tag; setRootTag below then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvCommentCount = (TextView) bindings[8];
        this.tvFavoriteCount = (TextView) bindings[11];
        this.tvPraiseCount = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[3];
        this.wvArticleContent = (FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole binding because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which is the only place the flag returns to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between an invalidateAll and the executeBindings that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids are refused; since none are declared, every id is unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so an invalidateAll arriving meanwhile
        // keeps its bit; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root, DataBindingUtil takes layout parameters from it and attaches the view only
        // if attachToRoot is true.
        return (BtmainActivityArticleDetailBinding)DataBindingUtil.<BtmainActivityArticleDetailBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_article_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, so the view gets no layout parameters from one, and bind's tag
        // check applies.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_article_detail, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding bind(@NonNull android.view.View view) {
        // Uses the default component set in DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_article_detail_0".equals(view.getTag())) {
            // Thrown for any root whose tag differs, including a null tag, and the message shows
            // what was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityArticleDetailBinding(bindingComponent, view);
    }
}
