/*
 * Binds the message screen layout: a root LinearLayout with three RelativeLayout rows, three
 * ImageViews and six TextViews, each exposed as a public field. The static id table maps view ids
 * to slots in the array that mapBindings fills while walking the root, and the constructor casts
 * each slot into its field. The layout declares no binding variables, so setVariable,
 * onFieldChange and executeBindings only handle the dirty flag. Instances come from inflate or
 * bind, and bind rejects a view whose tag does not match this layout.
 */
package com.zalratec.btopusercenter.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.btopusercenter.R;

public class BtuserActivityMessageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is not listed here; the constructor reads the root LinearLayout from slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_request_msg, 1);
        sViewsWithIds.put(R.id.iv_request, 2);
        sViewsWithIds.put(R.id.tv_request_msg, 3);
        sViewsWithIds.put(R.id.tv_request_msg_unread, 4);
        sViewsWithIds.put(R.id.rl_system_msg, 5);
        sViewsWithIds.put(R.id.iv_system, 6);
        sViewsWithIds.put(R.id.tv_system_msg, 7);
        sViewsWithIds.put(R.id.tv_system_msg_unread, 8);
        sViewsWithIds.put(R.id.rl_comment_msg, 9);
        sViewsWithIds.put(R.id.iv_comment, 10);
        sViewsWithIds.put(R.id.tv_comment_msg, 11);
        sViewsWithIds.put(R.id.tv_comment_msg_unread, 12);
    }
    // views
    public final android.widget.ImageView ivComment;
    public final android.widget.ImageView ivRequest;
    public final android.widget.ImageView ivSystem;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlCommentMsg;
    public final android.widget.RelativeLayout rlRequestMsg;
    public final android.widget.RelativeLayout rlSystemMsg;
    public final android.widget.TextView tvCommentMsg;
    public final android.widget.TextView tvCommentMsgUnread;
    public final android.widget.TextView tvRequestMsg;
    public final android.widget.TextView tvRequestMsgUnread;
    public final android.widget.TextView tvSystemMsg;
    public final android.widget.TextView tvSystemMsgUnread;

    /**
     * Starts at -1, which sets every bit, so a new binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public BtuserActivityMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: slots 0 through 12, matching the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivComment = (android.widget.ImageView) bindings[10];
        this.ivRequest = (android.widget.ImageView) bindings[2];
        this.ivSystem = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag that bind checked, before setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.rlCommentMsg = (android.widget.RelativeLayout) bindings[9];
        this.rlRequestMsg = (android.widget.RelativeLayout) bindings[1];
        this.rlSystemMsg = (android.widget.RelativeLayout) bindings[5];
        this.tvCommentMsg = (android.widget.TextView) bindings[11];
        this.tvCommentMsgUnread = (android.widget.TextView) bindings[12];
        this.tvRequestMsg = (android.widget.TextView) bindings[3];
        this.tvRequestMsgUnread = (android.widget.TextView) bindings[4];
        this.tvSystemMsg = (android.widget.TextView) bindings[7];
        this.tvSystemMsgUnread = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so no variable id is accepted and every call returns false.
        switch(variableId) {
        }
        return false;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the super call passed 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the lock so an invalidateAll from another thread is not
        // lost; with no expressions there is nothing more to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BtuserActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BtuserActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from com.zalratec.guest.R, not this module's R.
        return (BtuserActivityMessageBinding)DataBindingUtil.<BtuserActivityMessageBinding>inflate(inflater, com.zalratec.guest.R.layout.btuser_activity_message, root, attachToRoot, bindingComponent);
    }
    public static BtuserActivityMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BtuserActivityMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btuser_activity_message, null, false), bindingComponent);
    }
    public static BtuserActivityMessageBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BtuserActivityMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag, for example
        // "layout/other_0", and is rejected here.
        if (!"layout/btuser_activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtuserActivityMessageBinding(bindingComponent, view);
    }
}
