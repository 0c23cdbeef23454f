/*
 * Binds the draft-list layout to typed view fields. The constructor walks the inflated view tree
 * once, fills a slot array using the static id-to-slot table, and casts each slot into a public
 * field. The static inflate and bind overloads are the entry points. Those without a parent or a
 * component fall back to the library's default component, and every path ends in the tag-checked
 * bind or the library's own inflate. The layout declares no variables, so the dirty flags only
 * track whether a rebind is pending.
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

import com.zalratec.guest.R;

public class BtmainActivityDraftListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the nine ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_manager, 4);
        sViewsWithIds.put(R.id.tv_no_data, 5);
        sViewsWithIds.put(R.id.rl_option, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.rv_article_title, 9);
    }
    // views
    public final ImageView ivBack;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvArticleTitle;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvManager;
    public final TextView tvNoData;
    public final TextView tvTitle;

    public BtmainActivityDraftListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the nine id slots plus the root slot. A view whose id is not in the table
        // gets no slot and no field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        // Slot 0 is the root view itself. Clearing its tag after mapping means a second bind on
        // the same view fails the layout-tag check.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlOption = (LinearLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rvArticleTitle = (RecyclerView) bindings[9];
        this.tvCancel = (TextView) bindings[7];
        this.tvDelete = (TextView) bindings[8];
        this.tvManager = (TextView) bindings[4];
        this.tvNoData = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        // Records this binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }
    private final RelativeLayout rootLayout;
    public final LinearLayout rlOption;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending rebind; requestRebind then schedules executeBindings, which
                // resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no binding variables to accept.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 1 before the
     * object is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidateAll racing with this pass
            // is either taken now or left for the next one. Nothing else is applied because there
            // are no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BtmainActivityDraftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityDraftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BtmainActivityDraftListBinding>inflate(inflater, R.layout.btmain_activity_draft_list, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityDraftListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityDraftListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the root's tag
        // is checked.
        return bind(inflater.inflate(R.layout.btmain_activity_draft_list, null, false), bindingComponent);
    }
    public static BtmainActivityDraftListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityDraftListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry exactly this tag. A view inflated from any other layout
        // fails here with a RuntimeException that shows the tag it found.
        if (!"layout/btmain_activity_draft_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityDraftListBinding(bindingComponent, view);
    }
}
