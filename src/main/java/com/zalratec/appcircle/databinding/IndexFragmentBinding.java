/*
 * Exposes the seventeen identified views of the index_fragment layout, such as a banner, a column
 * grid, hot Q&A, video and article sections, and a hot list. The SwipeRefreshLayout root is also
 * exposed, as srlRefresh. Construction relies on mapBindings to fill an array by the slot numbers
 * in sViewsWithIds, then casts each slot into a field. No data is bound, so mDirtyFlags only
 * signals a pending rebind until executeBindings zeroes it. The static inflate and bind helpers
 * all route through bind's check of the root's layout tag.
 */
package com.zalratec.appcircle.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class IndexFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * No include entries, so mapBindings builds no nested bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17 hold identified views, and slot 0 holds the root. Unlike the other bindings,
     * the root here is kept as a public field rather than a private one. Ids from the appcircle
     * and guest resource classes are mixed, and each must match a view in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_column, 2);
        sViewsWithIds.put(R.id.tv_column_more, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.gv_column, 4);
        sViewsWithIds.put(R.id.tv_hot_qa, 5);
        sViewsWithIds.put(R.id.tv_qa_lookup_more, 6);
        sViewsWithIds.put(R.id.ll_qa_detail, 7);
        sViewsWithIds.put(R.id.tv_hot_qa_title, 8);
        sViewsWithIds.put(R.id.tv_hot_qa_content, 9);
        sViewsWithIds.put(R.id.tv_hot_video, 10);
        sViewsWithIds.put(R.id.tv_video_lookup_more, 11);
        sViewsWithIds.put(com.zalratec.guest.R.id.sdv_video, 12);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_video_name, 13);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_video_count, 14);
        sViewsWithIds.put(R.id.tv_hot_article, 15);
        sViewsWithIds.put(R.id.tv_article_lookup_more, 16);
        sViewsWithIds.put(R.id.lv_hot_note, 17);
    }
    /**
     * Starts all bits set so the binding begins as pending.
     */
    private long mDirtyFlags = -1L;
    public final Banner banner;
    public final GridView gvColumn;
    public final LinearLayout llQaDetail;
    public final ListView lvHotNote;
    public final SimpleDraweeView sdvVideo;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvArticleLookupMore;
    public final TextView tvColumn;
    public final TextView tvColumnMore;
    public final TextView tvHotArticle;
    public final TextView tvHotQa;
    public final TextView tvHotQaContent;
    public final TextView tvHotQaTitle;
    public final TextView tvHotVideo;
    public final TextView tvQaLookupMore;
    public final TextView tvVideoCount;
    public final TextView tvVideoLookupMore;
    public final TextView tvVideoName;

    public IndexFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 18 is the 17 mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The casts rely on the layout's widget types. Banner and SimpleDraweeView come from their
        // libraries, and a mismatch throws a ClassCastException at construction.
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.gvColumn = (android.widget.GridView) bindings[4];
        this.llQaDetail = (android.widget.LinearLayout) bindings[7];
        this.lvHotNote = (android.widget.ListView) bindings[17];
        this.sdvVideo = (com.facebook.drawee.view.SimpleDraweeView) bindings[12];
        // Slot 0 is always the root, so the refresh layout wrapping the whole screen lands here.
        this.srlRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it, leaving the tag free
        // before setRootTag runs.
        this.srlRefresh.setTag(null);
        this.tvArticleLookupMore = (android.widget.TextView) bindings[16];
        this.tvColumn = (android.widget.TextView) bindings[2];
        this.tvColumnMore = (android.widget.TextView) bindings[3];
        this.tvHotArticle = (android.widget.TextView) bindings[15];
        this.tvHotQa = (android.widget.TextView) bindings[5];
        this.tvHotQaContent = (android.widget.TextView) bindings[9];
        this.tvHotQaTitle = (android.widget.TextView) bindings[8];
        this.tvHotVideo = (android.widget.TextView) bindings[10];
        this.tvQaLookupMore = (android.widget.TextView) bindings[6];
        this.tvVideoCount = (android.widget.TextView) bindings[14];
        this.tvVideoLookupMore = (android.widget.TextView) bindings[11];
        this.tvVideoName = (android.widget.TextView) bindings[13];
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    /**
     * The write happens under the lock before requestRebind, so the scheduled executeBindings
     * always finds the bit set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is still owed.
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
     * No variable ids are recognized, so false is returned for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * No observables are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Reads and clears the flags in one locked step, ending the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with the default component. DataBindingUtil handles the parent and the attach
     * flag.
     */
    public static IndexFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IndexFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IndexFragmentBinding>inflate(inflater, com.zalratec.guest.R.layout.index_fragment, root, attachToRoot, bindingComponent);
    }
    public static IndexFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes the view to bind for validation.
     */
    public static IndexFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.index_fragment, null, false), bindingComponent);
    }
    public static IndexFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view lacking the index_fragment marker tag, including one whose tag is null, throws a
     * RuntimeException showing that tag.
     */
    public static IndexFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/index_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexFragmentBinding(bindingComponent, view);
    }
}
