/*
 * Wraps the school search layout's views in final typed fields: back icon, title, search box and
 * school list. Callers obtain an instance through inflate, which goes either through
 * DataBindingUtil or through bind, and bind only accepts a root tagged for this layout. The
 * constructor walks the tree once into five slots, casts each one, tags the root with the binding,
 * and marks one dirty bit. With no variables declared, the rebind that follows only clears that
 * bit.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.guest.R;

/**
 * Holds the views of the school search screen. No variables are declared, so nothing is ever
 * written to these views here.
 */
public class BtmainActivityGuestSchoolBinding extends ViewDataBinding {
    /**
     * Null because no included layout here binds on its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the index the constructor reads back; et_search at 3 becomes etSearch
        // through a cast to EditText.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.lv_school, 4);
    }
    /**
     * All bits set at start, so a pending rebind is reported even before invalidateAll sets the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ListView lvSchool;
    /**
     * The root LinearLayout in slot 0; private because getRoot() already exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;

    public BtmainActivityGuestSchoolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids in the table. An id absent from the tree leaves its
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.lvSchool = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, which is no longer needed once mapping is done.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Schedules the first rebind; all it does is clear the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under this object's monitor, the same lock executeBindings uses to clear
                // the flags.
                mDirtyFlags = 0x1L;
        }
        // The rebind is posted for later rather than run on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll has run and no rebind has consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing here is what makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root when one is given and attaches only if attachToRoot is true, then
        // binds the new root.
        return (BtmainActivityGuestSchoolBinding)DataBindingUtil.<BtmainActivityGuestSchoolBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_guest_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root is detached and has no container layout params; bind
        // then checks its tag.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_guest_school, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestSchoolBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_activity_guest_school_0".equals(view.getTag())) {
            // Fails for a view from another layout or one with no tag, reporting the tag actually
            // found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityGuestSchoolBinding(bindingComponent, view);
    }
}
