/*
 * Gives typed access to the live search screen's search field, icons, cancel text and result list,
 * found in one walk of the inflated tree. Its static id table chooses the array slot for each
 * view, bind checks the root tag before the constructor casts the slots, and the dirty flag only
 * tracks whether a rebind is pending, since no data is bound.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.view.CustomEditText;
import com.zalratec.guest.R;

public class BtmainActivityLiveSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomEditText cetSearch;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ListView lvSearchResult;
    /**
     * Starts at -1 so hasPendingBindings is true at once; invalidateAll sets 1 and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancel;

    static {
        // Five views take slots 1 to 5; the root is not listed and lands in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.cet_search, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.lv_search_result, 5);
    }

    public BtmainActivityLiveSearchBinding(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six is the highest slot, 5 for lvSearchResult, plus one; a new view needs a put in the
        // static table, a larger count here and a cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cetSearch = ((CustomEditText) bindings[3]);
        this.ivCancel = ((ImageView) bindings[2]);
        this.ivSearch = ((ImageView) bindings[1]);
        this.lvSearchResult = ((ListView) bindings[5]);
        // The layout root must be a LinearLayout, or this cast fails with ClassCastException.
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvCancel = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag is rejected with a RuntimeException before any view
        // is cast.
        if (!"layout/btmain_activity_live_search_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new BtmainActivityLiveSearchBinding(bindingComponent, view);
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // parent.
        return bind(inflater.inflate(R.layout.btmain_activity_live_search, null, false), bindingComponent);
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return (BtmainActivityLiveSearchBinding) DataBindingUtil.inflate(inflater,
                R.layout.btmain_activity_live_search, root, attachToRoot, bindingComponent);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules the empty executeBindings instead of running it inline.
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there is nothing to write into the views.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        // No variables exist for this layout, so every id is refused.
        return false;
    }
}
