/*
 * Gives cast references to the views of the btmain_fragment_service_flag layout, whose root is a
 * RelativeLayout. The static block gives each of eight ids a slot, and the constructor reads the
 * nine-slot array from mapBindings into fields. The inflate and bind factories lead to that
 * constructor, with bind checking the root's tag first. Without variables, executeBindings merely
 * clears the dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BtmainFragmentServiceFlagBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so none are mapped into child bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvClassRoom;
    @NonNull
    public final SimpleDraweeView sdvHomeStay;
    @NonNull
    public final SimpleDraweeView sdvLive;
    @NonNull
    public final TextView tvClassRoom;
    @NonNull
    public final TextView tvHomeStay;
    @NonNull
    public final TextView tvLive;
    @NonNull
    public final TextView tvTitle;
    /**
     * Plain View field for the id R.id.view; the constructor casts slot 6 only to View, so any
     * view type fits.
     */
    @NonNull
    public final View view;

    static {
        // Slots 1 to 8 hold the mapped ids, and slot 0 is left for the root. For example, tv_title
        // at slot 1 ends up in tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_home_stay, 2);
        sViewsWithIds.put(R.id.sdv_home_stay, 3);
        sViewsWithIds.put(R.id.tv_live, 4);
        sViewsWithIds.put(R.id.sdv_live, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.sdv_class_room, 7);
        sViewsWithIds.put(R.id.tv_class_room, 8);
    }

    /**
     * The order matters: the super call, then mapping, field assignment and root tagging, with
     * invalidateAll last, so the first rebind is requested only after every field is set.
     */
    public BtmainFragmentServiceFlagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots: eight mapped ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Cast to RelativeLayout, so the layout's root must be of that type or this line throws.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvClassRoom = (SimpleDraweeView) bindings[7];
        this.sdvHomeStay = (SimpleDraweeView) bindings[3];
        this.sdvLive = (SimpleDraweeView) bindings[5];
        this.tvClassRoom = (TextView) bindings[8];
        this.tvHomeStay = (TextView) bindings[2];
        this.tvLive = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        this.view = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each later call repeats the empty pass: the flag goes back to 1 and executeBindings clears
     * it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false, so a caller setting any variable learns it is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Never asks for a rebind, since no fields are observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock pairs with the one in invalidateAll and hasPendingBindings; setting the flags to 0
     * ends the pending state.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BtmainFragmentServiceFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainFragmentServiceFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (BtmainFragmentServiceFlagBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_fragment_service_flag, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root's layout params are not taken from any parent.
     */
    @NonNull
    public static BtmainFragmentServiceFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainFragmentServiceFlagBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_service_flag, null, false), bindingComponent);
    }

    @NonNull
    public static BtmainFragmentServiceFlagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the tag equals this layout's tag; a null tag also fails.
     */
    @NonNull
    public static BtmainFragmentServiceFlagBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if ("layout/btmain_fragment_service_flag_0".equals(view.getTag())) {
            return new BtmainFragmentServiceFlagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
