/*
 * Maps the row layout's tagged views into final fields once, in the constructor, through
 * mapBindings and sViewsWithIds. With no variables, executeBindings only clears the dirty flags;
 * invalidateAll sets flag 0x1 and requests a rebind, so hasPendingBindings turns false after the
 * first pass. All inflate overloads end in DataBindingUtil or bind, and bind checks the root's tag
 * first.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.appcircle.R;

/**
 * Holds direct references to the views of one row of the circle home list. The row holds both a
 * circle part and a feed part; the adapter finds the circle part by id. The layout declares no
 * variables, so this class never writes to those views.
 */
public class CircleIndexFragmentCircleInfoItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_flags, 1);
        sViewsWithIds.put(R.id.tv_more, 2);
        sViewsWithIds.put(R.id.sdv_user_photo, 3);
        sViewsWithIds.put(R.id.tv_circle_simple_name, 4);
        sViewsWithIds.put(R.id.tv_publish_time, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.gv_imgs, 7);
        sViewsWithIds.put(R.id.ll_praise, 8);
        sViewsWithIds.put(R.id.iv_praise, 9);
        sViewsWithIds.put(R.id.tv_praise_count, 10);
        sViewsWithIds.put(R.id.ll_comments, 11);
        sViewsWithIds.put(R.id.tv_comment_count, 12);
        sViewsWithIds.put(R.id.lv_comments, 13);
    }

    // views
    public final android.widget.GridView gvImgs;
    public final android.widget.ImageView ivPraise;
    public final android.widget.LinearLayout llComments;
    public final android.widget.LinearLayout llFlags;
    public final android.widget.LinearLayout llPraise;
    public final android.widget.ListView lvComments;
    private final android.widget.LinearLayout mboundView0;
    public final com.facebook.drawee.view.SimpleDraweeView sdvUserPhoto;
    public final android.widget.TextView tvCircleSimpleName;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvMore;
    public final android.widget.TextView tvPraiseCount;
    public final android.widget.TextView tvPublishTime;

    /**
     * Starts with every bit set, so the first hasPendingBindings call reports pending work. Only
     * bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public CircleIndexFragmentCircleInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the 13 ids above; each field below casts its slot, so these
        // slot numbers must match the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.gvImgs = (android.widget.GridView) bindings[7];
        this.ivPraise = (android.widget.ImageView) bindings[9];
        this.llComments = (android.widget.LinearLayout) bindings[11];
        this.llFlags = (android.widget.LinearLayout) bindings[1];
        this.llPraise = (android.widget.LinearLayout) bindings[8];
        this.lvComments = (android.widget.ListView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once its views are mapped.
        this.mboundView0.setTag(null);
        this.sdvUserPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.tvCircleSimpleName = (android.widget.TextView) bindings[4];
        this.tvCommentCount = (android.widget.TextView) bindings[12];
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvMore = (android.widget.TextView) bindings[2];
        this.tvPraiseCount = (android.widget.TextView) bindings[10];
        this.tvPublishTime = (android.widget.TextView) bindings[5];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets exactly bit 0x1, replacing the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // false tells the caller that no variable was set, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means an invalidation during
        // this pass leaves its flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static CircleIndexFragmentCircleInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates and binds in one step.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleIndexFragmentCircleInfoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CircleIndexFragmentCircleInfoItemBinding>inflate(inflater, com.zalratec.guest.R.layout.circle_index_fragment_circle_info_item, root, attachToRoot, bindingComponent);
    }
    public static CircleIndexFragmentCircleInfoItemBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default component for a row inflated without a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleIndexFragmentCircleInfoItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The row is inflated unattached and then bound through bind, which checks its tag.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_index_fragment_circle_info_item, null, false), bindingComponent);
    }
    public static CircleIndexFragmentCircleInfoItemBinding bind(android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view that was not inflated from circle_index_fragment_circle_info_item.
     */
    public static CircleIndexFragmentCircleInfoItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the string literal, so a view with no tag ends in this exception
        // rather than a null pointer.
        if (!"layout/circle_index_fragment_circle_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleIndexFragmentCircleInfoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
