/*
 * Holds typed references to the seven id-bearing views of one inflated layout, including two
 * ViewPagers and a RecyclerView, plus its RelativeLayout root. mapBindings fills an array from the
 * static id-to-slot table, the constructor casts each entry into a field, tags the root and
 * schedules a first rebind. Instances come from the static inflate and bind overloads, and a
 * lock-guarded dirty word tracks whether a rebind is pending.
 */
package com.zalratec.guest.databinding;

import com.zalratec.guest.R;

public class BtmainFragmentIndexNewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; for example R.id.vp_table maps to 7, so bindings[7] becomes vpTable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_banner, 1);
        sViewsWithIds.put(R.id.rl_banner_title, 2);
        sViewsWithIds.put(R.id.tv_banner_title, 3);
        sViewsWithIds.put(R.id.ll_banner_flag, 4);
        sViewsWithIds.put(R.id.rlv_table_name, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.vp_table, 7);
    }
    // views
    public final android.widget.LinearLayout llBannerFlag;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlBannerTitle;
    public final android.support.v7.widget.RecyclerView rlvTableName;
    public final android.widget.TextView tvBannerTitle;
    public final android.view.View viewDivider;
    public final android.support.v4.view.ViewPager vpBanner;
    public final android.support.v4.view.ViewPager vpTable;

    public BtmainFragmentIndexNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 8 is one more than the highest slot, 7 for vp_table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBannerFlag = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the marker tag makes a repeated bind on this view throw.
        this.mboundView0.setTag(null);
        this.rlBannerTitle = (android.widget.RelativeLayout) bindings[2];
        this.rlvTableName = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvBannerTitle = (android.widget.TextView) bindings[3];
        this.viewDivider = (android.view.View) bindings[6];
        this.vpBanner = (android.support.v4.view.ViewPager) bindings[1];
        this.vpTable = (android.support.v4.view.ViewPager) bindings[7];
        // Stores this binding on the root via the base class.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the dirty word to 0x1 under the lock, then requests a rebind; the constructor's call
     * replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every variable id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static BtmainFragmentIndexNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentIndexNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtmainFragmentIndexNewBinding>inflate(inflater, R.layout.btmain_fragment_index_new, root, attachToRoot, bindingComponent);
    }
    public static BtmainFragmentIndexNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentIndexNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.btmain_fragment_index_new, null, false), bindingComponent);
    }
    public static BtmainFragmentIndexNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentIndexNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws RuntimeException naming the tag found.
        if (!"layout/btmain_fragment_index_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentIndexNewBinding(bindingComponent, view);
    }
}
