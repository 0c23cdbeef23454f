/*
 * Gives typed access to the course list layout: a back icon, two checkboxes and a ListView.
 * Inflate either delegates to DataBindingUtil or inflates with no parent and passes the root to
 * bind, which refuses any root not tagged for this layout. The constructor maps five slots in one
 * tree walk, casts them into final fields, tags the root with the binding and requests one rebind.
 * Because no variables exist, that rebind only clears the dirty bit.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.guest.R;

/**
 * Holds direct references to the views of the course list layout. The layout declares no
 * variables, so this class never writes to those views.
 */
public class BtmainActivityOnlineClassBinding extends ViewDataBinding {

    /**
     * Null since no included layout in this tree has its own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        // cb_my_class sits in slot 2, read back as the CheckBox cbMyClass; cb_all_class in slot 3
        // becomes cbAllClass.
        sViewsWithIds.put(R.id.cb_my_class, 2);
        sViewsWithIds.put(R.id.cb_all_class, 3);
        sViewsWithIds.put(R.id.lv_classes, 4);
    }

    // views
    public final android.widget.CheckBox cbAllClass;
    public final android.widget.CheckBox cbMyClass;
    public final android.widget.ImageView ivBack;
    public final android.widget.ListView lvClasses;
    /**
     * Root LinearLayout in slot 0; getRoot() already gives callers this view.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at first; invalidateAll replaces that with bit 0 alone.
     */
    private long mDirtyFlags = -1L;

    public BtmainActivityOnlineClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four table entries. A listed id missing from the tree leaves
        // its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbAllClass = (android.widget.CheckBox) bindings[3];
        this.cbMyClass = (android.widget.CheckBox) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.lvClasses = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag once the mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set under the lock that executeBindings takes to read and clear the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until a rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Refuses every variable id, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was ever registered for observation, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps an invalidateAll that arrives during this step from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtmainActivityOnlineClassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityOnlineClassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaches it only if attachToRoot is true, and binds the new root.
        return android.databinding.DataBindingUtil.<BtmainActivityOnlineClassBinding>inflate(inflater, R.layout.btmain_activity_online_class, root, attachToRoot, bindingComponent);
    }
    public static BtmainActivityOnlineClassBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityOnlineClassBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns a detached root, which bind checks before
        // construction.
        return bind(inflater.inflate(R.layout.btmain_activity_online_class, null, false), bindingComponent);
    }
    public static BtmainActivityOnlineClassBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainActivityOnlineClassBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view with a different tag or none, naming the tag found in the exception.
        if (!"layout/btmain_activity_online_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityOnlineClassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
