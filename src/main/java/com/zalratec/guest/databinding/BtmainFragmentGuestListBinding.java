/*
 * Holds typed references to the views of the guest list layout. The layout has a back button and a
 * title, then six rows (address, date, partner, budget, allergy, personalized), each with a
 * container, flag icon, key label, value label and arrow, then a submit control and a look-up
 * label. The static table gives every view id a slot, the constructor casts the slots that
 * mapBindings fills into public fields, and every inflate and bind factory ends in that
 * constructor. Nothing is bound to data: setVariable refuses every variable and executeBindings
 * only clears the dirty flag, so callers set texts and listeners on the fields themselves.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainFragmentGuestListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order: back 1, title 2, then five consecutive slots per row starting at
     * 3 (address 3–7, date 8–12, partner 13–17, budget 18–22, allergy 23–27, personalized 28–32),
     * submit 33–35 and look-up 36; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAddressArrow;
    public final ImageView ivAddressFlag;
    public final ImageView ivAllergyArrow;
    public final ImageView ivAllergyFlag;
    public final ImageView ivBack;
    public final ImageView ivBudgetArrow;
    public final ImageView ivBudgetFlag;
    public final ImageView ivDateArrow;
    public final ImageView ivDateFlag;
    public final ImageView ivPartnerArrow;
    public final ImageView ivPartnerFlag;
    public final ImageView ivPersonalizedArrow;
    public final ImageView ivPersonalizedFlag;
    public final ImageView ivSubmit;
    /**
     * Is -1 before any call and 1 after invalidateAll; any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlAddress;
    public final RelativeLayout rlAllergy;
    public final RelativeLayout rlBudget;
    public final RelativeLayout rlDate;
    public final RelativeLayout rlPartner;
    public final RelativeLayout rlPersonalized;
    public final RelativeLayout rlSubmit;
    public final TextView title;
    public final TextView tvAddressKey;
    public final TextView tvAddressValue;
    public final TextView tvAllergyKey;
    public final TextView tvAllergyValue;
    public final TextView tvBudgetKey;
    public final TextView tvBudgetValue;
    public final TextView tvDateKey;
    public final TextView tvDateValue;
    public final TextView tvLookUp;
    public final TextView tvPartnerKey;
    public final TextView tvPartnerValue;
    public final TextView tvPersonalizedKey;
    public final TextView tvPersonalizedValue;
    public final TextView tvSubmit;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Within a row the order is container, flag, key, value, arrow, so the row starting at
        // slot 3 puts tv_address_value at 6.
        sViewsWithIds.put(R.id.rl_address, 3);
        sViewsWithIds.put(R.id.iv_address_flag, 4);
        sViewsWithIds.put(R.id.tv_address_key, 5);
        sViewsWithIds.put(R.id.tv_address_value, 6);
        sViewsWithIds.put(R.id.iv_address_arrow, 7);
        sViewsWithIds.put(R.id.rl_date, 8);
        sViewsWithIds.put(R.id.iv_date_flag, 9);
        sViewsWithIds.put(R.id.tv_date_key, 10);
        sViewsWithIds.put(R.id.tv_date_value, 11);
        sViewsWithIds.put(R.id.iv_date_arrow, 12);
        sViewsWithIds.put(R.id.rl_partner, 13);
        sViewsWithIds.put(R.id.iv_partner_flag, 14);
        sViewsWithIds.put(R.id.tv_partner_key, 15);
        sViewsWithIds.put(R.id.tv_partner_value, 16);
        sViewsWithIds.put(R.id.iv_partner_arrow, 17);
        sViewsWithIds.put(R.id.rl_budget, 18);
        sViewsWithIds.put(R.id.iv_budget_flag, 19);
        sViewsWithIds.put(R.id.tv_budget_key, 20);
        sViewsWithIds.put(R.id.tv_budget_value, 21);
        sViewsWithIds.put(R.id.iv_budget_arrow, 22);
        sViewsWithIds.put(R.id.rl_allergy, 23);
        sViewsWithIds.put(R.id.iv_allergy_flag, 24);
        sViewsWithIds.put(R.id.tv_allergy_key, 25);
        sViewsWithIds.put(R.id.tv_allergy_value, 26);
        sViewsWithIds.put(R.id.iv_allergy_arrow, 27);
        sViewsWithIds.put(R.id.rl_personalized, 28);
        sViewsWithIds.put(R.id.iv_personalized_flag, 29);
        sViewsWithIds.put(R.id.tv_personalized_key, 30);
        sViewsWithIds.put(R.id.tv_personalized_value, 31);
        sViewsWithIds.put(R.id.iv_personalized_arrow, 32);
        // Inserting a view anywhere above this line shifts every later slot, so this table and the
        // constructor's casts must be changed together.
        sViewsWithIds.put(R.id.rl_submit, 33);
        sViewsWithIds.put(R.id.iv_submit, 34);
        sViewsWithIds.put(R.id.tv_submit, 35);
        sViewsWithIds.put(R.id.tv_look_up, 36);
    }

    public BtmainFragmentGuestListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 37 slots cover indexes 0 to 36, the highest being tv_look_up; an id given a slot past 36
        // needs this count raised, or reading that slot below would run past the array's end.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // Each cast relies on the slot holding the widget type named here; a slot that points at a
        // different widget class throws ClassCastException during construction.
        this.ivAddressArrow = (ImageView) bindings[7];
        this.ivAddressFlag = (ImageView) bindings[4];
        this.ivAllergyArrow = (ImageView) bindings[27];
        this.ivAllergyFlag = (ImageView) bindings[24];
        this.ivBack = (ImageView) bindings[1];
        this.ivBudgetArrow = (ImageView) bindings[22];
        this.ivBudgetFlag = (ImageView) bindings[19];
        this.ivDateArrow = (ImageView) bindings[12];
        this.ivDateFlag = (ImageView) bindings[9];
        this.ivPartnerArrow = (ImageView) bindings[17];
        this.ivPartnerFlag = (ImageView) bindings[14];
        this.ivPersonalizedArrow = (ImageView) bindings[32];
        this.ivPersonalizedFlag = (ImageView) bindings[29];
        this.ivSubmit = (ImageView) bindings[34];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind checked the root's layout tag string before this constructor ran, so the tag is
        // cleared here.
        this.mboundView0.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[3];
        this.rlAllergy = (RelativeLayout) bindings[23];
        this.rlBudget = (RelativeLayout) bindings[18];
        this.rlDate = (RelativeLayout) bindings[8];
        this.rlPartner = (RelativeLayout) bindings[13];
        this.rlPersonalized = (RelativeLayout) bindings[28];
        this.rlSubmit = (RelativeLayout) bindings[33];
        this.title = (TextView) bindings[2];
        this.tvAddressKey = (TextView) bindings[5];
        this.tvAddressValue = (TextView) bindings[6];
        this.tvAllergyKey = (TextView) bindings[25];
        this.tvAllergyValue = (TextView) bindings[26];
        this.tvBudgetKey = (TextView) bindings[20];
        this.tvBudgetValue = (TextView) bindings[21];
        this.tvDateKey = (TextView) bindings[10];
        this.tvDateValue = (TextView) bindings[11];
        this.tvLookUp = (TextView) bindings[36];
        this.tvPartnerKey = (TextView) bindings[15];
        this.tvPartnerValue = (TextView) bindings[16];
        this.tvPersonalizedKey = (TextView) bindings[30];
        this.tvPersonalizedValue = (TextView) bindings[31];
        this.tvSubmit = (TextView) bindings[35];
        setRootTag(root);
        // Runs after every field is assigned, moving the flags from -1 to 1 and asking for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock, then requesting the rebind, lets hasPendingBindings report
            // true until executeBindings runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags as one locked step keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static BtmainFragmentGuestListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates the layout with root as the parent and attaches
     * it only when attachToRoot is true.
     */
    public static BtmainFragmentGuestListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BtmainFragmentGuestListBinding) DataBindingUtil.<BtmainFragmentGuestListBinding>inflate(inflater, R.layout.btmain_fragment_guest_list, root, attachToRoot, bindingComponent);
    }

    public static BtmainFragmentGuestListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent and false flag give a detached view, which bind then validates by its tag.
     */
    public static BtmainFragmentGuestListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_guest_list, null, false), bindingComponent);
    }

    public static BtmainFragmentGuestListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtmainFragmentGuestListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's string, including one with no tag, is
        // rejected with a RuntimeException that shows the tag found.
        if ("layout/btmain_fragment_guest_list_0".equals(view.getTag())) {
            return new BtmainFragmentGuestListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
