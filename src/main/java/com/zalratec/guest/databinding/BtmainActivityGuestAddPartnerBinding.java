/*
 * Gives the add-partner screen typed, final references to its views, each found once by id when
 * the binding is built. The static inflate methods create the layout and pass it through bind,
 * which checks the root tag. The constructor then fills every field from a slot array indexed by
 * the static id table. No variables are bound, so the only state is a dirty flag that marks a
 * pending rebind until executeBindings clears it.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;

public class BtmainActivityGuestAddPartnerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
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
    }
    /**
     * Starts at -1, with every bit dirty. The constructor's invalidateAll sets it to 0x1 and
     * executeBindings sets it to 0. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBirthdayEdit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final RelativeLayout rlBirth;
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final TextView tvBirthdayValue;
    @NonNull
    public final TextView tvGivenNameKey;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSexKey;
    @NonNull
    public final TextView tvSurnameKey;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserGivenName;
    @NonNull
    public final TextView tvUserSurname;

    public BtmainActivityGuestAddPartnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 15 slots, one more than the highest index, 14, in sViewsWithIds. Each cast
        // below must match the view's class in the layout, or building the binding throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBirthdayEdit = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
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
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a complete binding.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that lands afterwards
        // leaves them set again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BtmainActivityGuestAddPartnerBinding)DataBindingUtil.<BtmainActivityGuestAddPartnerBinding>inflate(inflater, com.zalratec.guest.R.layout.btmain_activity_guest_add_partner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zalratec.guest.R.layout.btmain_activity_guest_add_partner, null, false), bindingComponent);
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BtmainActivityGuestAddPartnerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/btmain_activity_guest_add_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainActivityGuestAddPartnerBinding(bindingComponent, view);
    }
}
