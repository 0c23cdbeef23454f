/*
 * Binds the edit-value screen's layout to typed view fields. The static id table assigns slots,
 * mapBindings fills an array of those slots, and the constructor casts each slot into a field. The
 * inflate and bind factories produce instances, and bind refuses a view whose tag is not this
 * layout's marker. No layout variables exist, so the dirty-flag methods only track one bit and
 * executeBindings never touches a view.
 */
package com.zalratec.btopbase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btopbase.R;

public class BtmainActivityEditValueNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot must match the index cast in the constructor. For example, et_value is
        // slot 5, so bindings[5] becomes the EditText in etValue. Slot 0 is the root and needs no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.iv_qrcode, 4);
        sViewsWithIds.put(R.id.et_value, 5);
        sViewsWithIds.put(R.id.iv_cancel, 6);
    }

    // views
    public final android.widget.EditText etValue;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivCancel;
    public final android.widget.ImageView ivQrcode;
    /**
     * Root LinearLayout from slot 0; it is kept private because the binding only clears its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvTitle;

    /**
     * Begins at -1L, all bits set, so a rebind is pending from the start; later only bit 0x1 is
     * set.
     */
    private long mDirtyFlags = -1L;

    public BtmainActivityEditValueNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids. An id the layout lacks leaves its slot null, and that
        // field then holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etValue = (android.widget.EditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivCancel = (android.widget.ImageView) bindings[6];
        this.ivQrcode = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so setting and clearing the flag cannot
        // interleave.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has cleared the flags; invalidateAll makes it
            // true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so an invalidation arriving
            // afterwards is kept for the next pass. The copy is unused since no expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtmainActivityEditValueNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityEditValueNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and, when attachToRoot is true, adds the view to it.
        return android.databinding.DataBindingUtil.<BtmainActivityEditValueNewBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_edit_value_new, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityEditValueNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityEditValueNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which runs the tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_edit_value_new, null, false), bindingComponent);
    }
    public static BtmainActivityEditValueNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityEditValueNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. A view from another layout, or one already bound
        // (its tag cleared), throws a RuntimeException naming the tag it found.
        if (!"layout/btmain_activity_edit_value_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityEditValueNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
