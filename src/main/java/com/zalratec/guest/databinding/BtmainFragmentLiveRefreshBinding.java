/*
 * Exposes the views of the live list refresh layout as typed fields, resolved once at
 * construction. A view tree comes from one of the static inflate overloads or from bind on an
 * existing tree. Bind first checks the root's layout tag. The constructor fills every field from
 * one mapBindings array and then marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and a pass does nothing beyond
 * clearing it.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.guest.R;

/**
 * Holds direct references to the views of the live home layout. The layout declares no variables,
 * so this class never writes to those views.
 */
public class BtmainFragmentLiveRefreshBinding extends ViewDataBinding {

    /**
     * Null since no bound layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // These slots must match the constructor's reads; for example, rlv_live_list at 5 becomes
        // bindings[5], cast to RecyclerView.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.sfl_refresh, 4);
        sViewsWithIds.put(R.id.rlv_live_list, 5);
    }

    // views
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlSearch;
    public final android.support.v7.widget.RecyclerView rlvLiveList;
    public final android.support.v4.widget.SwipeRefreshLayout sflRefresh;
    public final android.widget.TextView tvNoData;

    /**
     * Starts all ones, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1L;

    public BtmainFragmentLiveRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root in slot 0 plus the five mapped ids in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker, so a second bind on this root sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.rlSearch = (android.widget.RelativeLayout) bindings[2];
        this.rlvLiveList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.sflRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.tvNoData = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass that only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the sole flag, as the mapping at the end of the class states.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same lock as the writers, so it sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, so hasPendingBindings turns false after the
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static BtmainFragmentLiveRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentLiveRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding happen together; attachToRoot controls whether the tree is added
        // to root.
        return android.databinding.DataBindingUtil.<BtmainFragmentLiveRefreshBinding>inflate(inflater, R.layout.btmain_fragment_live_refresh, root, attachToRoot, bindingComponent);
    }
    public static BtmainFragmentLiveRefreshBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentLiveRefreshBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means root layout params are ignored; bind then checks the tag.
        return bind(inflater.inflate(R.layout.btmain_fragment_live_refresh, null, false), bindingComponent);
    }
    public static BtmainFragmentLiveRefreshBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentLiveRefreshBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a null tag, a tag from any other layout, or a root already bound here.
        if (!"layout/btmain_fragment_live_refresh_0".equals(view.getTag())) {
            // The message includes the tag that was found, possibly null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentLiveRefreshBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
