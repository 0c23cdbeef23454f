/*
 * Binds the favorite-article fragment layout to typed view fields. These cover an empty-state
 * block with a recommendation list, and a load-more refresh container around the article list.
 * Construction maps the view tree into a slot array once, casts each slot into a field, and
 * schedules a first rebind. The static inflate and bind overloads all funnel into either the
 * library's inflate or the tag-checked bind. With no variables declared, the dirty flags only say
 * whether a rebind is pending.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.R;

public class BtmainActivityFavoriteArticleFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eight view ids mapped to slots 1 to 8; slot 0 belongs to the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_no_data, 1);
        sViewsWithIds.put(R.id.rl_no_data_head, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.tv_recommend, 5);
        sViewsWithIds.put(R.id.rv_article_recommend, 6);
        sViewsWithIds.put(R.id.lmf_article, 7);
        sViewsWithIds.put(R.id.rv_article_title, 8);
    }
    // views
    public final ImageView ivNoData;
    public final LoadMoreRefreshLayout lmfArticle;
    public final RecyclerView rvArticleRecommend;
    public final RecyclerView rvArticleTitle;
    public final TextView tvNoData;
    public final TextView tvRecommend;

    public BtmainActivityFavoriteArticleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 9 is the eight mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivNoData = (ImageView) bindings[3];
        // The view at this id must really be a LoadMoreRefreshLayout, or the cast throws
        // ClassCastException while binding.
        this.lmfArticle = (LoadMoreRefreshLayout) bindings[7];
        // The root is a LinearLayout in slot 0. Its layout tag is cleared, so bind cannot be
        // called on this same view a second time.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlNoData = (RelativeLayout) bindings[1];
        this.rlNoDataHead = (RelativeLayout) bindings[2];
        this.rvArticleRecommend = (RecyclerView) bindings[6];
        this.rvArticleTitle = (RecyclerView) bindings[8];
        this.tvNoData = (TextView) bindings[4];
        this.tvRecommend = (TextView) bindings[5];
        setRootTag(root);
        // Comes after every field is assigned, so the scheduled pass sees a complete binding.
        invalidateAll();
    }
    private final LinearLayout rootLayout;
    public final RelativeLayout rlNoData;
    public final RelativeLayout rlNoDataHead;

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings and invalidateAll use. It stays true
        // from construction until the first pass runs.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding dirty; 1 is the only flag this layout
                // needs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call reports false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All ones at field initialisation; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock keeps an invalidateAll from being lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BtmainActivityFavoriteArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteArticleFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot straight to the library, which inflates the layout id
        // and builds the binding for it.
        return DataBindingUtil.<BtmainActivityFavoriteArticleFragmentBinding>inflate(inflater, R.layout.btmain_activity_favorite_article_fragment, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityFavoriteArticleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteArticleFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent, then routed through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(R.layout.btmain_activity_favorite_article_fragment, null, false), bindingComponent);
    }
    public static BtmainActivityFavoriteArticleFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteArticleFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or one already
        // bound, throws a RuntimeException naming the tag found.
        if (!"layout/btmain_activity_favorite_article_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityFavoriteArticleFragmentBinding(bindingComponent, view);
    }
}
