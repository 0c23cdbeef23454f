/*
 * Data-binding class for the article comment layout. It fills its final view fields once, in the
 * constructor, from the slots that mapBindings returns. It declares no variables and observes no
 * fields, so a rebind only clears the dirty flag. All static inflate and bind overloads end in the
 * constructor, either through DataBindingUtil or through bind's layout-tag check. The dirty flag
 * is shared by invalidateAll, hasPendingBindings and executeBindings, and every access to it holds
 * the instance lock.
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
import android.widget.TextView;

import com.zalratec.btopbase.view.CustomEditText;

import com.zalratec.guest.R;

/**
 * Holds the views of the comment screen: the embedded page container and the comment box. No
 * variables are declared, so nothing is ever written to these views here.
 */
public class BtmainActivityArticleCommentBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers must match the casts in the constructor. The array size of 5 passed to
        // mapBindings is one more than the highest slot, so adding a view means changing the map,
        // the size and the casts together.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CustomEditText etComment;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;

    public BtmainActivityArticleCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // The view tree is walked once: the root goes to slot 0 and each view with a mapped id
        // goes to its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etComment = (CustomEditText) bindings[4];
        this.flContent = (FrameLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag held the layout marker that bind checks. It is cleared here, and
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding, since there are no variables that could
                // each need a bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later, which clears the bit set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is refused, and false tells the caller the variable is
        // unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock, so an invalidateAll racing with this call
        // is never lost; no views depend on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for this layout and applies the parent's layout
        // parameters when a root is given.
        return (BtmainActivityArticleCommentBinding)DataBindingUtil.<BtmainActivityArticleCommentBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_article_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_article_comment, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityArticleCommentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_article_comment_0".equals(view.getTag())) {
            // The message includes the tag actually found, which helps tell a wrong layout from a
            // view inflated without data binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityArticleCommentBinding(bindingComponent, view);
    }
}
