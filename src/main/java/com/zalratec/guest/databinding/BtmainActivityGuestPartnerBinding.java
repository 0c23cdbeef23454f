/*
 * Gives callers typed public fields for the views of the btmain_activity_guest_partner layout, so
 * they need no findViewById lookups. The static sViewsWithIds table assigns each view id a slot
 * number. The constructor hands that table to mapBindings, which walks the inflated tree and fills
 * an Object array by slot, and then casts each field out of its slot. Every static inflate and
 * bind overload ends in the constructor. The layout declares no variables and observes no fields,
 * so a rebind only resets mDirtyFlags.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityGuestPartnerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 16, and slot 0 is kept for the root view. That is why mapBindings is
     * asked for an array of 17. A new id must take the next slot and raise that size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.tv_surname_key, 4);
        sViewsWithIds.put(R.id.tv_user_surname, 5);
        sViewsWithIds.put(R.id.tv_given_name_key, 6);
        sViewsWithIds.put(R.id.tv_user_given_name, 7);
        sViewsWithIds.put(R.id.rl_sex, 8);
        sViewsWithIds.put(R.id.tv_sex_key, 9);
        sViewsWithIds.put(R.id.rb_male, 10);
        sViewsWithIds.put(R.id.rb_female, 11);
        sViewsWithIds.put(R.id.rl_birth, 12);
        sViewsWithIds.put(R.id.iv_birthday_edit, 13);
        sViewsWithIds.put(R.id.tv_birthday_value, 14);
        sViewsWithIds.put(R.id.iv_count_up, 15);
        sViewsWithIds.put(R.id.lv_partner, 16);
    }

    public final ImageView ivBack;
    public final ImageView ivBirthdayEdit;
    public final ImageView ivCountUp;
    public final ListView lvPartner;
    private final ScrollView mboundView0;
    /**
     * Starts as -1, with every bit set, so a binding counts as pending from creation.
     * invalidateAll sets it to 1 and executeBindings sets it to 0, and hasPendingBindings only
     * tests it against 0.
     */
    private long mDirtyFlags = -1L;
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RelativeLayout rlBirth;
    public final RelativeLayout rlSex;
    public final TextView tvBirthdayValue;
    public final TextView tvGivenNameKey;
    public final TextView tvSave;
    public final TextView tvSexKey;
    public final TextView tvSurnameKey;
    public final TextView tvTitle;
    public final TextView tvUserGivenName;
    public final TextView tvUserSurname;

    public BtmainActivityGuestPartnerBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observed local fields, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, and it is cast below to ScrollView, so the layout's root must
        // stay a ScrollView or the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBirthdayEdit = (ImageView) bindings[13];
        this.ivCountUp = (ImageView) bindings[15];
        this.lvPartner = (ListView) bindings[16];
        this.mboundView0 = (ScrollView) bindings[0];
        // Once mapBindings has run, this clears the root's plain tag, which marked it as this
        // layout's root.
        this.mboundView0.setTag(null);
        this.rbFemale = (RadioButton) bindings[11];
        this.rbMale = (RadioButton) bindings[10];
        this.rlBirth = (RelativeLayout) bindings[12];
        this.rlSex = (RelativeLayout) bindings[8];
        this.tvBirthdayValue = (TextView) bindings[14];
        this.tvGivenNameKey = (TextView) bindings[6];
        this.tvSave = (TextView) bindings[3];
        this.tvSexKey = (TextView) bindings[9];
        this.tvSurnameKey = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.tvUserGivenName = (TextView) bindings[7];
        this.tvUserSurname = (TextView) bindings[5];
        // Stores this binding on the root view under the library's own tag key, so the binding can
        // be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. Because the layout has no expressions,
        // executeBindings then only clears the flag.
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
        // Returns false for every id because the layout declares no variables, so a caller learns
        // that the value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static BtmainActivityGuestPartnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestPartnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding it creates for this layout id, so the cast holds.
        return (BtmainActivityGuestPartnerBinding) DataBindingUtil.inflate(inflater, R.layout.btmain_activity_guest_partner, root, attachToRoot, bindingComponent);
    }

    public static BtmainActivityGuestPartnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestPartnerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then passes the
        // view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.btmain_activity_guest_partner, null, false), bindingComponent);
    }

    public static BtmainActivityGuestPartnerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainActivityGuestPartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/btmain_activity_guest_partner_0". A view from another
        // layout or one with a null tag throws, and the message shows that tag, for example "view
        // tag isn't correct on view:null".
        if ("layout/btmain_activity_guest_partner_0".equals(view.getTag())) {
            return new BtmainActivityGuestPartnerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
