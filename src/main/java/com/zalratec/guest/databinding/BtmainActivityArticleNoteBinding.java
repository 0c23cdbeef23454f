/*
 * Binds the notes list layout to typed, final view fields so callers reach each view without a
 * lookup of their own. A static inflate or bind call checks the root's layout tag, then the
 * constructor has mapBindings walk the view tree once, filling a 12-slot array whose positions
 * come from the static id table. Each slot is cast into its field, the root is tagged with this
 * binding, and one dirty bit is set. The rebind that follows only clears that bit, because no
 * variable or observable is declared.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import com.zalratec.guest.R;

/**
 * Holds the views of the notes list with its refresh layout and manager bar. No variables are
 * declared, so nothing is ever written to these views here.
 */
public class BtmainActivityArticleNoteBinding extends ViewDataBinding {
    /**
     * Null because no included layout in this tree carries its own binding, so mapBindings builds
     * no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the constructor: rv_article_title goes to slot 8,
        // and the constructor reads bindings[8] back as the RecyclerView; changing one side alone
        // gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_manager, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.rl_root_view, 6);
        sViewsWithIds.put(R.id.srl_article_title, 7);
        sViewsWithIds.put(R.id.rv_article_title, 8);
        sViewsWithIds.put(R.id.rl_option, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
    }
    /**
     * Only bit 0 (0x1) is ever set by invalidateAll. Starting at -1L sets every bit, so
     * hasPendingBindings already reports true before the constructor finishes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    /**
     * The layout root, always slot 0; it is private because callers get the same view from
     * getRoot().
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlOption;
    @NonNull
    public final RelativeLayout rlRootView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvArticleTitle;
    @NonNull
    public final LoadMoreRefreshLayout srlArticleTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    /**
     * Expects root to carry this layout's tag, which bind checks first. A view at a mapped id
     * whose class differs from its cast throws ClassCastException here.
     */
    public BtmainActivityArticleNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: this binding observes no data objects, which matches onFieldChange
        // handling none.
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root plus the 11 ids in sViewsWithIds. A mapped id missing
        // from the inflated tree leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain layout tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.rlOption = (LinearLayout) bindings[9];
        this.rlRootView = (RelativeLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvArticleTitle = (RecyclerView) bindings[8];
        this.srlArticleTitle = (LoadMoreRefreshLayout) bindings[7];
        this.tvCancel = (TextView) bindings[10];
        this.tvDelete = (TextView) bindings[11];
        this.tvManager = (TextView) bindings[4];
        this.tvNoData = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor guards mDirtyFlags against executeBindings, which reads and clears it under
        // the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1L start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False for every id: this layout uses no variables, so nothing is ever stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never has work to do, since the constructor registers zero local fields; false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means an invalidateAll after this point sets
            // a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and binds the resulting root view.
        return (BtmainActivityArticleNoteBinding)DataBindingUtil.<BtmainActivityArticleNoteBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_article_note, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_article_note, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleNoteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_article_note_0".equals(view.getTag())) {
            // A missing tag fails too, for example on a view not inflated from this layout; the
            // message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityArticleNoteBinding(bindingComponent, view);
    }
}
