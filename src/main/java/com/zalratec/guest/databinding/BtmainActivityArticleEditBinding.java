/*
 * Data-binding class for the article editor layout: title bar with draft and publish actions,
 * title and body inputs, a category row with flag, an add-image button, and a category panel built
 * on a FlowLayout. The constructor fills each final field once from its mapBindings slot. Since no
 * variables are declared, executeBindings changes no view and only clears the dirty flag. Every
 * static inflate or bind overload ends in the constructor. The bind path accepts only a root
 * tagged for this layout. The dirty flag is shared between invalidateAll, hasPendingBindings and
 * executeBindings and is only touched under the instance lock.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.view.FlowLayout;

import com.zalratec.guest.R;

/**
 * Holds the views of the article editor, including the category panel. No variables are declared,
 * so nothing is ever written to these views here.
 */
public class BtmainActivityArticleEditBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 13 must match the casts in the constructor. The array size of 14 is one more
        // than the highest slot, so adding a view changes all three places.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_save_draft, 4);
        sViewsWithIds.put(R.id.tv_publish, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.ll_classify, 7);
        sViewsWithIds.put(R.id.tv_classify_value, 8);
        sViewsWithIds.put(R.id.iv_flag, 9);
        sViewsWithIds.put(R.id.et_article, 10);
        sViewsWithIds.put(R.id.iv_add_image, 11);
        sViewsWithIds.put(R.id.rl_classify, 12);
        sViewsWithIds.put(R.id.fl_classify, 13);
    }
    /**
     * All bits start set; the constructor narrows them to one bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etArticle;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final FlowLayout flClassify;
    @NonNull
    public final ImageView ivAddImage;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final LinearLayout llClassify;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlClassify;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvClassifyValue;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvSaveDraft;
    @NonNull
    public final TextView tvTitle;

    public BtmainActivityArticleEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The field count of 0 means no observables, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fills 14 slots in one tree walk, with the root, a RelativeLayout here, in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etArticle = (EditText) bindings[10];
        this.etTitle = (EditText) bindings[6];
        this.flClassify = (FlowLayout) bindings[13];
        this.ivAddImage = (ImageView) bindings[11];
        this.ivBack = (ImageView) bindings[2];
        this.ivFlag = (ImageView) bindings[9];
        this.llClassify = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker from the root's plain tag; setRootTag then links this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.rlClassify = (RelativeLayout) bindings[12];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvClassifyValue = (TextView) bindings[8];
        this.tvPublish = (TextView) bindings[5];
        this.tvSaveDraft = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable needs its own bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until the scheduled executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here, so every one is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps a concurrent invalidateAll from being lost;
        // there are no views to update from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityArticleEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root, DataBindingUtil applies its layout parameters, and attaches the view only
        // when attachToRoot is true.
        return (BtmainActivityArticleEditBinding)DataBindingUtil.<BtmainActivityArticleEditBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_article_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against one, then checks the tag in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_article_edit, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleEditBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleEditBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_article_edit_0".equals(view.getTag())) {
            // The message shows the tag that was found, whether null or another layout's marker.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityArticleEditBinding(bindingComponent, view);
    }
}
