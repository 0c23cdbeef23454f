/*
 * Binds the invite screen's layout to typed view fields. The static table gives each view id a
 * slot in the array that mapBindings fills, and the constructor casts each slot into a field. The
 * inflate and bind factories are the ways to get an instance. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear one flag bit and never
 * write to a view. Only bind checks the layout tag, so use a factory rather than the constructor
 * directly.
 */
package com.zalratec.btopbase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btopbase.R;

public class BtbaseInviteActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor. For example, tv_invite_btn is slot
        // 4, so bindings[4] is cast to TextView and stored in tvInviteBtn. Slot 0 is absent
        // because it is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_invite_btn, 4);
        sViewsWithIds.put(R.id.et_account, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }

    // views
    public final com.zalratec.btopbase.view.CustomEditText etAccount;
    public final android.widget.ImageView ivBack;
    /**
     * Root LinearLayout from slot 0; it stays private because the binding only clears its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvError;
    public final android.widget.TextView tvInviteBtn;
    public final android.widget.TextView tvTitle;

    /**
     * Starts at -1L with every bit set, so the binding already counts as dirty before
     * invalidateAll; 0x1 is the only bit later used.
     */
    private long mDirtyFlags = -1L;

    public BtbaseInviteActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count: the root plus the six listed ids. If the layout lacks one of those
        // ids, its slot stays null and the matching field below gets null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etAccount = (com.zalratec.btopbase.view.CustomEditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, before setRootTag attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvError = (android.widget.TextView) bindings[6];
        this.tvInviteBtn = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under this object's lock because executeBindings reads and clears them
        // under the same lock.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears in one locked step, so a later invalidation sets the flag again
            // instead of being lost. The copy goes unused because there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtbaseInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtbaseInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent; with attachToRoot true the
        // view is added to root.
        return android.databinding.DataBindingUtil.<BtbaseInviteActivityBinding>inflate(inflater, com.zalratec.guest.R.layout.btbase_invite_activity, root, attachToRoot, bindingComponent);
    }
    public static BtbaseInviteActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtbaseInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so the tag check still applies.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btbase_invite_activity, null, false), bindingComponent);
    }
    public static BtbaseInviteActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtbaseInviteActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the marker string exactly. A view from another layout, or one whose
        // tag an earlier binding already cleared, fails with a RuntimeException that shows the tag
        // found.
        if (!"layout/btbase_invite_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtbaseInviteActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
