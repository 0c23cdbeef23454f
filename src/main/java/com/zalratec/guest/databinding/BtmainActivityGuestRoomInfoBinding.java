/*
 * Gives callers typed fields for the views of the btmain_activity_guest_room_info layout: a
 * ViewPager, two FlowLayouts, image views and text views under a LinearLayout root. sViewsWithIds
 * numbers eleven view ids. The constructor has mapBindings fill a 12-slot array from the inflated
 * tree and casts each field from its slot. The inflate overloads and the bind overloads all arrive
 * at that constructor, and bind first checks the root's tag. Because there are no variables or
 * observed fields, binding only resets mDirtyFlags.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.view.FlowLayout;
import com.zalratec.guest.R;

public class BtmainActivityGuestRoomInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 11, with slot 0 for the root, so the array size passed to mapBindings is
     * 12. Adding an id means taking slot 12 and raising the size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.vp_room_pic, 3);
        sViewsWithIds.put(R.id.ll_points, 4);
        sViewsWithIds.put(R.id.tv_room_price, 5);
        sViewsWithIds.put(R.id.tv_room_name, 6);
        sViewsWithIds.put(R.id.tv_room_type, 7);
        sViewsWithIds.put(R.id.tv_bathroom, 8);
        sViewsWithIds.put(R.id.iv_bathroom, 9);
        sViewsWithIds.put(R.id.fl_bed_info, 10);
        sViewsWithIds.put(R.id.fl_fac_info, 11);
    }

    public final FlowLayout flBedInfo;
    public final FlowLayout flFacInfo;
    public final ImageView ivBack;
    public final ImageView ivBathroom;
    public final LinearLayout llPoints;
    private final LinearLayout mboundView0;
    /**
     * Begins with all bits set, so the binding reports pending work at once. invalidateAll sets it
     * to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvBathroom;
    public final TextView tvRoomName;
    public final TextView tvRoomPrice;
    public final TextView tvRoomType;
    public final TextView tvTitle;
    public final ViewPager vpRoomPic;

    public BtmainActivityGuestRoomInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says no local observable fields are tracked, in line with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flBedInfo = (FlowLayout) bindings[10];
        this.flFacInfo = (FlowLayout) bindings[11];
        this.ivBack = (ImageView) bindings[1];
        this.ivBathroom = (ImageView) bindings[9];
        this.llPoints = (LinearLayout) bindings[4];
        // Slot 0 is the root. It must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.tvBathroom = (TextView) bindings[8];
        this.tvRoomName = (TextView) bindings[6];
        this.tvRoomPrice = (TextView) bindings[5];
        this.tvRoomType = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.vpRoomPic = (ViewPager) bindings[3];
        // Attaches this binding to the root under the library's tag key.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, which does nothing beyond clearing the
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
        // No variable ids exist for this layout, so every call reports that the value was not
        // used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static BtmainActivityGuestRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true. The binding returned is the one
        // DataBindingUtil creates for this layout id.
        return (BtmainActivityGuestRoomInfoBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_activity_guest_room_info, root, attachToRoot, bindingComponent);
    }

    public static BtmainActivityGuestRoomInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestRoomInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.btmain_activity_guest_room_info, null, false), bindingComponent);
    }

    public static BtmainActivityGuestRoomInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestRoomInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal "layout/btmain_activity_guest_room_info_0". A different or null tag
        // ends in a RuntimeException that quotes it.
        if ("layout/btmain_activity_guest_room_info_0".equals(view.getTag())) {
            return new BtmainActivityGuestRoomInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
