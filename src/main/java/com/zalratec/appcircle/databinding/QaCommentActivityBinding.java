/*
 * Gives typed access to the views of the qa_comment_activity layout: a title bar, the lvComment
 * list and the tvMyComment text. The constructor maps the tree into a six-slot array once and
 * casts each slot into a final field. No variables or expressions are bound, so mDirtyFlags only
 * records whether a rebind is pending between invalidateAll and executeBindings. An inflate or
 * bind overload creates the instance, and bind checks the root tag first.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;

public class QaCommentActivityBinding extends ViewDataBinding {

    /**
     * No included layouts exist, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to array slots 1 to 5; iv_back and tv_title use com.zalratec.guest.R while the
     * others use com.zalratec.appcircle.R.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lv_comment, 4);
        sViewsWithIds.put(R.id.tv_my_comment, 5);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ListView lvComment;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvMyComment;
    public final android.widget.TextView tvTitle;

    public QaCommentActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root plus five ids; lv_comment maps to 4, so bindings[4] is cast to
        // ListView, and a different view type there throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.lvComment = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so a later bind on this view fails its
        // tag check.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvMyComment = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the lock keeps this write from racing the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; no expressions follow to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QaCommentActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QaCommentActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.zalratec.guest.R and attaches it to root
        // only when attachToRoot is true.
        return (QaCommentActivityBinding) DataBindingUtil.inflate(inflater,
                com.zalratec.guest.R.layout.qa_comment_activity, root, attachToRoot, bindingComponent);
    }

    public static QaCommentActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QaCommentActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.qa_comment_activity, null, false), bindingComponent);
    }

    public static QaCommentActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QaCommentActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException naming the tag found.
        if (!"layout/qa_comment_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaCommentActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
