/*
 * Gives typed fields for the views of the order info list layout, resolved once when the binding
 * is built. A static inflate or bind call either creates the view tree or takes an existing one.
 * The constructor then reads every id-marked view from one mapBindings array and tags the root
 * with this binding. The dirty-flag methods share mDirtyFlags under the object's lock:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it.
 * No views are written, so a rebind only turns hasPendingBindings back to false.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

/**
 * Holds the views of the homestay order form list. No variables are declared, so nothing is ever
 * written to these views here.
 */
public class BtmainActivityOrerInfoListBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes the constructor reads; for example, tv_submit
        // at 7 is read back as bindings[7] and cast to TextView.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lv_order_info, 4);
        sViewsWithIds.put(R.id.tv_look_up, 5);
        sViewsWithIds.put(R.id.rl_submit, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ListView lvOrderInfo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlSubmit;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvLookUp;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    public BtmainActivityOrerInfoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 8 covers the root in slot 0 plus the seven ids mapped above in slots 1 to 7; a
        // view whose type does not match its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.lvOrderInfo = (ListView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, so the plain tag no longer holds the string
        // that bind checks for.
        this.mboundView0.setTag(null);
        this.rlSubmit = (RelativeLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvLookUp = (TextView) bindings[5];
        this.tvSubmit = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass; with no variables, that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a clear made by executeBindings on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is known, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so hasPendingBindings turns false once
        // the pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one step; when attachToRoot is true the new tree is added to root,
        // otherwise root only supplies layout params.
        return (BtmainActivityOrerInfoListBinding)DataBindingUtil.<BtmainActivityOrerInfoListBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_orer_info_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params on the root element are not applied, then
        // hands the tree to bind for the tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_orer_info_list, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityOrerInfoListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_orer_info_list_0".equals(view.getTag())) {
            // A view whose tag is null or different ends here, as does a root already bound, since
            // its tag was cleared; the message shows the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityOrerInfoListBinding(bindingComponent, view);
    }
}
