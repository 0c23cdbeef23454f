/*
 * Binds the favorite-list screen layout to typed view fields. These include a title bar, an
 * article/video type selector with a flag view under each choice, a content frame, and a
 * cancel/delete option bar. The constructor maps the whole view tree into a seventeen-slot array
 * in one walk and casts each slot into its field, then schedules a first rebind. The static
 * inflate and bind overloads are the only ways in: parentless ones inflate detached and pass
 * through the tag-checked bind. No variables exist, so the dirty flags only record a pending
 * rebind.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityFavoriteListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Sixteen view ids mapped to slots 1 to 16 in tree order; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_manager, 4);
        sViewsWithIds.put(R.id.rl_type_selector, 5);
        sViewsWithIds.put(R.id.view_mid, 6);
        sViewsWithIds.put(R.id.rl_article, 7);
        sViewsWithIds.put(R.id.tv_article, 8);
        sViewsWithIds.put(R.id.view_article_flag, 9);
        sViewsWithIds.put(R.id.rl_video, 10);
        sViewsWithIds.put(R.id.tv_video, 11);
        sViewsWithIds.put(R.id.view_video_flag, 12);
        sViewsWithIds.put(R.id.fl_content, 13);
        sViewsWithIds.put(R.id.rl_option, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
    }
    // views
    public final FrameLayout flContent;
    public final ImageView ivBack;
    public final RelativeLayout rlArticle;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlTypeSelector;
    public final RelativeLayout rlVideo;
    public final TextView tvArticle;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvManager;
    public final TextView tvTitle;
    public final TextView tvVideo;
    public final View viewArticleFlag;
    public final View viewMid;
    public final View viewVideoFlag;

    public BtmainActivityFavoriteListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 17 is sixteen mapped ids plus the root slot. Adding a view id to the table without
        // raising this count would index past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // The content frame is taken from slot 13, matching the fl_content entry in the table.
        this.flContent = (FrameLayout) bindings[13];
        this.ivBack = (ImageView) bindings[2];
        // Slot 0 is the root RelativeLayout. Its plain tag is cleared once mapped, so calling bind
        // again on it fails the tag check.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlArticle = (RelativeLayout) bindings[7];
        // Slot 14 holds a LinearLayout. If the layout ever put another view type at that id, this
        // cast would throw ClassCastException.
        this.rlOption = (LinearLayout) bindings[14];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlTypeSelector = (RelativeLayout) bindings[5];
        this.rlVideo = (RelativeLayout) bindings[10];
        this.tvArticle = (TextView) bindings[8];
        this.tvCancel = (TextView) bindings[15];
        this.tvDelete = (TextView) bindings[16];
        this.tvManager = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.tvVideo = (TextView) bindings[11];
        // The flag views are plain View instances, so no cast to a widget type is needed.
        this.viewArticleFlag = (View) bindings[9];
        this.viewMid = (View) bindings[6];
        this.viewVideoFlag = (View) bindings[12];
        // Stores this binding on the root, so the library can return it when asked about the view.
        setRootTag(root);
        invalidateAll();
    }
    private final RelativeLayout rootLayout;
    public final LinearLayout rlOption;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else in the layout is tracked.
                // requestRebind then queues the pass that zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is known to this layout.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    /**
     * Initialised with every bit set; the constructor's invalidateAll sets it to 1 before the
     * binding is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock so a concurrent invalidateAll is kept for the
            // next pass. With no expressions, nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BtmainActivityFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the parent and attachToRoot to the library's inflate for this layout id, which
        // also creates the binding.
        return DataBindingUtil.<BtmainActivityFavoriteListBinding>inflate(inflater, R.layout.btmain_activity_favorite_list, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityFavoriteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, then bound through bind so the tag
        // check still runs.
        return bind(inflater.inflate(R.layout.btmain_activity_favorite_list, null, false), bindingComponent);
    }
    public static BtmainActivityFavoriteListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityFavoriteListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, for instance a root from another layout or one whose
        // tag was already cleared by a previous bind.
        if (!"layout/btmain_activity_favorite_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityFavoriteListBinding(bindingComponent, view);
    }
}
