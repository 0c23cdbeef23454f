/*
 * Gives callers typed fields for the views of the btmain_activity_guest_waiting_new layout: text
 * views, plain View fields, a FrameLayout and a back image under a LinearLayout root.
 * sViewsWithIds assigns eleven ids to slots 1 to 11. The constructor lets mapBindings fill a
 * 12-slot array and casts each field from it. The static inflate and bind methods all lead to the
 * constructor after bind checks the root's tag. No variables or observables are declared, so
 * binding only resets mDirtyFlags.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityGuestWaitingNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 11 are the listed ids, which is why 12 is passed to
     * mapBindings. A new id needs slot 12 and a larger size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_re_filter, 3);
        sViewsWithIds.put(R.id.tv_down_line, 4);
        sViewsWithIds.put(R.id.view_mid, 5);
        sViewsWithIds.put(R.id.tv_find_key, 6);
        sViewsWithIds.put(R.id.view_find_flag, 7);
        sViewsWithIds.put(R.id.tv_match_key, 8);
        sViewsWithIds.put(R.id.view_match_flag, 9);
        sViewsWithIds.put(R.id.tv_note, 10);
        sViewsWithIds.put(R.id.fl_house_content, 11);
    }

    public final FrameLayout flHouseContent;
    public final ImageView ivBack;
    private final LinearLayout mboundView0;
    /**
     * Initialised to -1 so the binding is pending from the start. invalidateAll sets it to 1,
     * executeBindings sets it to 0, and hasPendingBindings checks for a non-zero value.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvDownLine;
    public final TextView tvFindKey;
    public final TextView tvMatchKey;
    public final TextView tvNote;
    public final TextView tvReFilter;
    public final TextView tvTitle;
    public final View viewFindFlag;
    public final View viewMatchFlag;
    public final View viewMid;

    public BtmainActivityGuestWaitingNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local observable fields are tracked, so onFieldChange is never given
        // anything to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flHouseContent = (FrameLayout) bindings[11];
        this.ivBack = (ImageView) bindings[1];
        // Slot 0 is the root, which must be a LinearLayout for this cast to hold.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which marked it as this layout's root, after mapping.
        this.mboundView0.setTag(null);
        this.tvDownLine = (TextView) bindings[4];
        this.tvFindKey = (TextView) bindings[6];
        this.tvMatchKey = (TextView) bindings[8];
        this.tvNote = (TextView) bindings[10];
        this.tvReFilter = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // These three are cast to plain View, so any view type in those slots is accepted.
        this.viewFindFlag = (View) bindings[7];
        this.viewMatchFlag = (View) bindings[9];
        this.viewMid = (View) bindings[5];
        // Stores this binding on the root under the library's tag key, so it can be found from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind. executeBindings then just clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static BtmainActivityGuestWaitingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestWaitingNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true. The returned binding is the
        // one DataBindingUtil creates for this layout.
        return (BtmainActivityGuestWaitingNewBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_activity_guest_waiting_new, root, attachToRoot, bindingComponent);
    }

    public static BtmainActivityGuestWaitingNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestWaitingNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.btmain_activity_guest_waiting_new, null, false), bindingComponent);
    }

    public static BtmainActivityGuestWaitingNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestWaitingNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag "layout/btmain_activity_guest_waiting_new_0" is accepted. Any other tag,
        // including null, throws a RuntimeException that reports the tag found.
        if ("layout/btmain_activity_guest_waiting_new_0".equals(view.getTag())) {
            return new BtmainActivityGuestWaitingNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
