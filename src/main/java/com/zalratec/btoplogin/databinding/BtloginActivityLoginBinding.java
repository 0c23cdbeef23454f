/*
 * Collects the login layout's views into fields: the static block assigns each id a slot,
 * mapBindings fills an array of those slots, and the constructor casts each one. The binding has
 * nothing to write, so its dirty flag goes from the initial full invalidation to zero on the first
 * executeBindings and stays there. Instances come only from the static inflate and bind methods,
 * with bind refusing any view not tagged for this layout.
 */
package com.zalratec.btoplogin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btoplogin.R;

/**
 * Views of the login layout. The layout declares no variables.
 */
public class BtloginActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views with ids take slots 1 to 5; with the root in slot 0, mapBindings is asked for
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_edit_pwd, 2);
        sViewsWithIds.put(R.id.tv_login_button, 3);
        sViewsWithIds.put(R.id.tv_forget_pwd, 4);
        sViewsWithIds.put(R.id.tv_signup, 5);
    }

    // views
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etEditPwd;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvForgetPwd;
    public final android.widget.TextView tvLoginButton;
    public final android.widget.TextView tvSignup;

    /**
     * All bits set at first; the constructor lowers it to the single 0x1 flag and executeBindings
     * drops it to 0.
     */
    private long mDirtyFlags = -1L;

    public BtloginActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etAccount = (android.widget.EditText) bindings[1];
        this.etEditPwd = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag means the tag check in bind no longer passes for this
        // view.
        this.mboundView0.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[4];
        this.tvLoginButton = (android.widget.TextView) bindings[3];
        this.tvSignup = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables to set, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The swap under the lock is all executeBindings does; no view is written.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtloginActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtloginActivityLoginBinding>inflate(inflater, com.zalratec.guest.R.layout.btlogin_activity_login, root, attachToRoot, bindingComponent);
    }
    public static BtloginActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflate still passes the new root through bind and its tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btlogin_activity_login, null, false), bindingComponent);
    }
    public static BtloginActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws a RuntimeException
        // carrying the tag found.
        if (!"layout/btlogin_activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtloginActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
