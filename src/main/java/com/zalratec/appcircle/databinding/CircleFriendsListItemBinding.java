/*
 * Wraps an inflated circle_friends_list_item view tree and exposes its user photo, name, text,
 * image grid, praise and comment views as typed fields. Each inflate overload leads to the
 * constructor, either directly through DataBindingUtil or by way of bind, which first checks the
 * root's layout tag. The constructor resolves every field in one mapBindings pass over the tree
 * and then schedules a rebind. No variables are declared, so setVariable, onFieldChange and
 * executeBindings have nothing to apply beyond clearing the dirty flag.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;

public class CircleFriendsListItemBinding extends ViewDataBinding {
    /**
     * This layout pulls in no include layouts, so the include table is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a fixed slot from 1 to 15. Slot 0 is left for the root, which is why 16 is the
     * array size used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sdv_user_photo, 1);
        // Mixed R classes: this id and a few others come from com.zalratec.guest.R, the rest from
        // this module. Moving an id means updating the prefix here.
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_circle_simple_name, 3);
        sViewsWithIds.put(R.id.tv_publish_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.gv_imgs, 6);
        sViewsWithIds.put(R.id.ll_points, 7);
        sViewsWithIds.put(com.zalratec.guest.R.id.ll_praise, 8);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_praise, 9);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_praise_count, 10);
        sViewsWithIds.put(R.id.ll_comments, 11);
        sViewsWithIds.put(R.id.iv_comment, 12);
        sViewsWithIds.put(R.id.tv_comment_count, 13);
        sViewsWithIds.put(R.id.lv_comments, 14);
        sViewsWithIds.put(com.zalratec.guest.R.id.view_divider, 15);
    }
    /**
     * Set to all ones at first, so the binding counts as pending from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.GridView gvImgs;
    public final android.widget.ImageView ivComment;
    public final android.widget.ImageView ivPraise;
    public final android.widget.LinearLayout llComments;
    public final android.widget.LinearLayout llPoints;
    public final android.widget.LinearLayout llPraise;
    public final android.widget.ListView lvComments;
    /**
     * The root RelativeLayout is held privately, and callers reach it through the ViewDataBinding
     * root.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final com.facebook.drawee.view.SimpleDraweeView sdvUserPhoto;
    public final android.widget.TextView tvCircleSimpleName;
    public final android.widget.TextView tvCommentCount;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvPraiseCount;
    public final android.widget.TextView tvPublishTime;
    public final android.widget.TextView tvUserName;
    public final android.view.View viewDivider;

    public CircleFriendsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id gv_imgs lands in bindings[6] because the static table maps
        // it to 6, and the cast below turns it into the GridView field. A slot whose id is not
        // found stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.gvImgs = (android.widget.GridView) bindings[6];
        this.ivComment = (android.widget.ImageView) bindings[12];
        this.ivPraise = (android.widget.ImageView) bindings[9];
        this.llComments = (android.widget.LinearLayout) bindings[11];
        this.llPoints = (android.widget.LinearLayout) bindings[7];
        this.llPraise = (android.widget.LinearLayout) bindings[8];
        this.lvComments = (android.widget.ListView) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the "layout/..._0" marker from the root once it has been located, so it is not
        // read as an unbound layout again.
        this.mboundView0.setTag(null);
        this.sdvUserPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tvCircleSimpleName = (android.widget.TextView) bindings[3];
        this.tvCommentCount = (android.widget.TextView) bindings[13];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvPraiseCount = (android.widget.TextView) bindings[10];
        this.tvPublishTime = (android.widget.TextView) bindings[4];
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.viewDivider = (android.view.View) bindings[15];
        // Attaches this binding to the root so that DataBindingUtil can return it for the same
        // view later.
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it, after the lock has been released.
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * With no cases, any variable id gives false, which tells the caller the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }
@Override
protected boolean onFieldChange(int id, Object object, int fieldId) {
switch (id) {
}
return false;
}

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags together under the lock, so a concurrent invalidateAll is
        // either seen here or leaves the flag set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CircleFriendsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the supplied parent and attach flag, and the result
     * is cast to this type.
     */
    public static CircleFriendsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CircleFriendsListItemBinding)android.databinding.DataBindingUtil.<CircleFriendsListItemBinding>inflate(inflater, com.zalratec.guest.R.layout.circle_friends_list_item, root, attachToRoot, bindingComponent);
    }
    public static CircleFriendsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and attachToRoot false, then goes through bind so the tag check still
     * applies.
     */
    public static CircleFriendsListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_friends_list_item, null, false), bindingComponent);
    }
    public static CircleFriendsListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleFriendsListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose plain tag is not exactly this layout's marker, including a null
        // tag, by throwing a RuntimeException that reports the tag it found.
        if (!"layout/circle_friends_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleFriendsListItemBinding(bindingComponent, view);
    }
}
