/*
 * Finds the layout's views once and exposes them as fields. sViewsWithIds maps each view id to a
 * slot in the array mapBindings returns, and the constructor casts each slot to its view type. As
 * no variables or observables are declared, the dirty flag only records the first full
 * invalidation, and executeBindings clears it without writing to any view. The static inflate and
 * bind methods are the entry points; those that inflate without a parent go through bind, which
 * checks the root's layout tag first.
 */
package com.zalratec.btoplogin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btoplogin.R;

/**
 * Views of the reset-password / sign-up layout. The layout declares no variables.
 */
public class BtloginActivityForgetpwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 index the bindings array; slot 0 is the layout root, which is why mapBindings
     * is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_edit_verification, 2);
        sViewsWithIds.put(R.id.tv_get_verification, 3);
        sViewsWithIds.put(R.id.et_new_pwd, 4);
        sViewsWithIds.put(R.id.et_confirm_pwd, 5);
        sViewsWithIds.put(R.id.ll_privacy, 6);
        sViewsWithIds.put(R.id.cb_privacy, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.tv_confirm_button, 9);
    }

    // views
    public final android.widget.CheckBox cbPrivacy;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etConfirmPwd;
    public final android.widget.EditText etEditVerification;
    public final android.widget.EditText etNewPwd;
    public final android.widget.LinearLayout llPrivacy;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvConfirmButton;
    public final android.widget.TextView tvGetVerification;
    public final android.widget.TextView tvPrivacy;

    /**
     * Starts with all bits set and is lowered to 0x1 by the constructor's invalidateAll; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public BtloginActivityForgetpwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbPrivacy = (android.widget.CheckBox) bindings[7];
        this.etAccount = (android.widget.EditText) bindings[1];
        this.etConfirmPwd = (android.widget.EditText) bindings[5];
        this.etEditVerification = (android.widget.EditText) bindings[2];
        this.etNewPwd = (android.widget.EditText) bindings[4];
        this.llPrivacy = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so calling the static bind on this same
        // view again fails its tag check.
        this.mboundView0.setTag(null);
        this.tvConfirmButton = (android.widget.TextView) bindings[9];
        this.tvGetVerification = (android.widget.TextView) bindings[3];
        this.tvPrivacy = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag, the one listed in the mapping note at the end of the
                // class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is rejected with false.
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
            // Reading and clearing the flags under the lock lets a concurrent invalidateAll set
            // them again for the next pass; with nothing bound the value read is unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtloginActivityForgetpwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityForgetpwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which creates this binding for the
        // inflated root.
        return android.databinding.DataBindingUtil.<BtloginActivityForgetpwdBinding>inflate(inflater, com.zalratec.guest.R.layout.btlogin_activity_forgetpwd, root, attachToRoot, bindingComponent);
    }
    public static BtloginActivityForgetpwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityForgetpwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the result, so a root that is not
        // this layout throws from bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btlogin_activity_forgetpwd, null, false), bindingComponent);
    }
    public static BtloginActivityForgetpwdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtloginActivityForgetpwdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one already bound,
        // makes this throw.
        if (!"layout/btlogin_activity_forgetpwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtloginActivityForgetpwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
