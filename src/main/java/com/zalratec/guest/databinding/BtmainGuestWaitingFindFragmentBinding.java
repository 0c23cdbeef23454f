/*
 * Gives typed access to the empty-state text and list of the found-rooms fragment layout, filled
 * once from the inflated tree. Static inflate overloads build the tree, while bind checks an
 * existing one's layout tag. The constructor reads the three views from one mapBindings array and
 * registers the binding on the root. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock. With no variables, a pass only resets that flag.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

/**
 * Holds the views of the found-families list. No variables are declared, so nothing is ever
 * written to these views here.
 */
public class BtmainGuestWaitingFindFragmentBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapBindings array; the root takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots must match the constructor's reads: tv_no_data at 1 is cast to TextView and
        // lv_find_rooms at 2 to ListView.
        sViewsWithIds.put(R.id.tv_no_data, 1);
        sViewsWithIds.put(R.id.lv_find_rooms, 2);
    }
    /**
     * All bits set at start, so a pass is pending from construction on.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ListView lvFindRooms;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvNoData;

    public BtmainGuestWaitingFindFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 is the root in slot 0 plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvFindRooms = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag, so bind on this root a second time throws.
        this.mboundView0.setTag(null);
        this.tvNoData = (TextView) bindings[1];
        // Leaves this binding on the root so it can be found from the view.
        setRootTag(root);
        // Sets the single dirty bit and queues a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like the writes, so it reflects the latest set or clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step; hasPendingBindings is false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds at once; with attachToRoot false, the fragment's container only
        // supplies layout params.
        return (BtmainGuestWaitingFindFragmentBinding)DataBindingUtil.<BtmainGuestWaitingFindFragmentBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_guest_waiting_find_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, dropping root layout params, then checks the tag in bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_guest_waiting_find_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainGuestWaitingFindFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout tag is accepted.
        if (!"layout/btmain_guest_waiting_find_fragment_0".equals(view.getTag())) {
            // Reached for a null or foreign tag, or a root already bound; the found tag is shown.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainGuestWaitingFindFragmentBinding(bindingComponent, view);
    }
}
