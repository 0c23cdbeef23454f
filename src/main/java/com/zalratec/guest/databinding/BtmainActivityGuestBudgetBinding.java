/*
 * Holds the budget screen's views as final fields, including a SeekBar and several TextViews,
 * resolved once by id. Callers reach it through inflate or bind. bind accepts only a root tagged
 * for this layout, and the constructor copies each view out of the slot array that mapBindings
 * builds from the static id table. The class binds no variables or observables, so a rebind only
 * moves the dirty flag from 0x1 back to 0.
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityGuestBudgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.tv_budget_value, 4);
        sViewsWithIds.put(R.id.sb_price, 5);
        sViewsWithIds.put(R.id.tv_budget_note, 6);
        sViewsWithIds.put(R.id.tv_total_budget_key, 7);
        sViewsWithIds.put(R.id.tv_total_budget, 8);
        sViewsWithIds.put(R.id.tv_about_budget_key, 9);
        sViewsWithIds.put(R.id.tv_about_budget, 10);
        sViewsWithIds.put(R.id.tv_about_budget_currency, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
    }
    /**
     * Any nonzero value means a rebind is pending. It goes from -1 at field initialization to 0x1
     * in the constructor, then to 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar sbPrice;
    @NonNull
    public final TextView tvAboutBudget;
    @NonNull
    public final TextView tvAboutBudgetCurrency;
    @NonNull
    public final TextView tvAboutBudgetKey;
    @NonNull
    public final TextView tvBudgetNote;
    @NonNull
    public final TextView tvBudgetValue;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalBudget;
    @NonNull
    public final TextView tvTotalBudgetKey;

    public BtmainActivityGuestBudgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 13 covers indices 0 to 12; lowering it below 13 would leave the
        // highest-numbered mapped view without a slot. A cast such as the SeekBar one fails with
        // ClassCastException if the layout puts another view class under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once mapping is done, so it is cleared.
        this.mboundView0.setTag(null);
        this.sbPrice = (SeekBar) bindings[5];
        this.tvAboutBudget = (TextView) bindings[10];
        this.tvAboutBudgetCurrency = (TextView) bindings[11];
        this.tvAboutBudgetKey = (TextView) bindings[9];
        this.tvBudgetNote = (TextView) bindings[6];
        this.tvBudgetValue = (TextView) bindings[4];
        this.tvSave = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[12];
        this.tvTitle = (TextView) bindings[2];
        this.tvTotalBudget = (TextView) bindings[8];
        this.tvTotalBudgetKey = (TextView) bindings[7];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so it cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used for writes, so a pending request set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id with false, since this binding declares none to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The swap to 0 is what makes hasPendingBindings report false after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil returns the binding through a generic type
        // parameter.
        return (BtmainActivityGuestBudgetBinding)DataBindingUtil.<BtmainActivityGuestBudgetBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_guest_budget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, then validates the result
        // through bind.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_guest_budget, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestBudgetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares the tag string with equals, so a null tag fails the test instead of throwing
        // NullPointerException, and the RuntimeException message shows the tag that was found.
        if (!"layout/btmain_activity_guest_budget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityGuestBudgetBinding(bindingComponent, view);
    }
}
