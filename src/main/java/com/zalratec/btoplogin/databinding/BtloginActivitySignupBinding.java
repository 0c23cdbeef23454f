/*
 * Holds only the root LinearLayout of the sign-up layout, since no view in it has an id: the id
 * map is null and mapBindings fills a single slot. With no variables, a rebind only clears the
 * dirty flag. The static inflate and bind methods create it, and bind first checks that the view
 * carries this layout's tag.
 */
package com.zalratec.btoplogin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding of the sign-up layout: only its root, as no view has an id.
 */
public class BtloginActivitySignupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null id map tells mapBindings there are no views with ids to collect.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BtloginActivitySignupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a second static bind on it throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the one dirty flag and asks for a rebind, which only resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag is cleared; there is no view to update.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtloginActivitySignupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivitySignupBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding.
        return android.databinding.DataBindingUtil.<BtloginActivitySignupBinding>inflate(inflater, com.zalratec.guest.R.layout.btlogin_activity_signup, root, attachToRoot, bindingComponent);
    }
    public static BtloginActivitySignupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivitySignupBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then handed to bind for the tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btlogin_activity_signup, null, false), bindingComponent);
    }
    public static BtloginActivitySignupBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivitySignupBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not tagged for this layout, the message carrying the tag found.
        if (!"layout/btlogin_activity_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtloginActivitySignupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
