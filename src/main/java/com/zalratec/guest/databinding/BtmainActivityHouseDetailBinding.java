/*
 * Holds typed references to every identified view of the house detail screen layout, found in a
 * single pass over the inflated tree. The static table pairs each view id with a slot in the array
 * that mapBindings fills, and the constructor casts each slot into a public final field, so the
 * layout, the table and the casts must change together. The inflate overloads either inflate and
 * then call bind, which checks the root tag before constructing, or hand the work to
 * DataBindingUtil. No variables or observable fields are bound, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BtmainActivityHouseDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array; slot 0 is left for the root, so
     * the slots used here run from 1 to 43.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCat;
    @NonNull
    public final ImageView ivDog;
    @NonNull
    public final ImageView ivPetOther;
    @NonNull
    public final LinearLayout llCat;
    @NonNull
    public final LinearLayout llDog;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llPetArea;
    @NonNull
    public final LinearLayout llPets;
    @NonNull
    public final LinearLayout llPoints;
    @NonNull
    public final ListView lvRooms;
    /**
     * Starts non-zero so the binding reports pending work from the moment it exists; invalidateAll
     * sets it to 1 and executeBindings clears it to 0, both under this object's lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout root, kept private because nothing else reads it; it is not listed in the id
     * table because mapBindings places the root in slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlCulture;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final RelativeLayout rlFood;
    @NonNull
    public final RelativeLayout rlHouseType;
    @NonNull
    public final RelativeLayout rlLanguage;
    @NonNull
    public final RelativeLayout rlMeal;
    @NonNull
    public final RelativeLayout rlShuttle;
    @NonNull
    public final RecyclerView rlvMembers;
    @NonNull
    public final SimpleDraweeView sdvHostPhoto;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tvAddressValue;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCat;
    @NonNull
    public final TextView tvCultureKey;
    @NonNull
    public final TextView tvCultureValue;
    @NonNull
    public final TextView tvDescKey;
    @NonNull
    public final TextView tvDescValue;
    @NonNull
    public final TextView tvDog;
    @NonNull
    public final TextView tvFoodKey;
    @NonNull
    public final TextView tvFoodValue;
    @NonNull
    public final TextView tvLanguageKey;
    @NonNull
    public final TextView tvLanguageValue;
    @NonNull
    public final TextView tvMealKey;
    @NonNull
    public final TextView tvMealWeekendValue;
    @NonNull
    public final TextView tvMealWorkdayValue;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvShuttleKey;
    @NonNull
    public final TextView tvShuttleValue;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTypeKey;
    @NonNull
    public final TextView tvTypeValue;
    @NonNull
    public final ViewPager vpHousePic;

    static {
        // Each put decides which array slot a field reads: for example R.id.iv_back goes to slot
        // 1, and the constructor then casts bindings[1] to ImageView for ivBack. A view whose id
        // is missing here gets no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.vp_house_pic, 3);
        sViewsWithIds.put(R.id.ll_points, 4);
        sViewsWithIds.put(R.id.sdv_host_photo, 5);
        sViewsWithIds.put(R.id.lv_rooms, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.tv_address_value, 8);
        sViewsWithIds.put(R.id.rlv_members, 9);
        sViewsWithIds.put(R.id.ll_pet_area, 10);
        sViewsWithIds.put(R.id.ll_pets, 11);
        sViewsWithIds.put(R.id.ll_dog, 12);
        sViewsWithIds.put(R.id.iv_dog, 13);
        sViewsWithIds.put(R.id.tv_dog, 14);
        sViewsWithIds.put(R.id.ll_cat, 15);
        sViewsWithIds.put(R.id.iv_cat, 16);
        sViewsWithIds.put(R.id.tv_cat, 17);
        sViewsWithIds.put(R.id.ll_other, 18);
        sViewsWithIds.put(R.id.iv_pet_other, 19);
        sViewsWithIds.put(R.id.tv_other, 20);
        sViewsWithIds.put(R.id.rl_desc, 21);
        sViewsWithIds.put(R.id.tv_desc_key, 22);
        sViewsWithIds.put(R.id.tv_desc_value, 23);
        sViewsWithIds.put(R.id.rl_house_type, 24);
        sViewsWithIds.put(R.id.tv_type_key, 25);
        sViewsWithIds.put(R.id.tv_type_value, 26);
        sViewsWithIds.put(R.id.rl_culture, 27);
        sViewsWithIds.put(R.id.tv_culture_key, 28);
        sViewsWithIds.put(R.id.tv_culture_value, 29);
        sViewsWithIds.put(R.id.rl_language, 30);
        sViewsWithIds.put(R.id.tv_language_key, 31);
        sViewsWithIds.put(R.id.tv_language_value, 32);
        sViewsWithIds.put(R.id.rl_meal, 33);
        sViewsWithIds.put(R.id.tv_meal_key, 34);
        sViewsWithIds.put(R.id.tv_meal_workday_value, 35);
        sViewsWithIds.put(R.id.tv_meal_weekend_value, 36);
        sViewsWithIds.put(R.id.rl_food, 37);
        sViewsWithIds.put(R.id.tv_food_key, 38);
        sViewsWithIds.put(R.id.tv_food_value, 39);
        sViewsWithIds.put(R.id.rl_shuttle, 40);
        sViewsWithIds.put(R.id.tv_shuttle_key, 41);
        sViewsWithIds.put(R.id.tv_shuttle_value, 42);
        sViewsWithIds.put(R.id.tv_apply, 43);
    }

    public BtmainActivityHouseDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Zero tells the base class there are no observable fields to track, which matches
        // onFieldChange below never reacting.
        super(bindingComponent, root, 0);
        // The array length 44 is one more than the highest slot, 43, so slot 43 (tvApply) fits;
        // adding a view means adding a put in the static table, raising this count and adding a
        // cast below, or the new slot falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.ivBack = ((ImageView) bindings[1]);
        this.ivCat = ((ImageView) bindings[16]);
        this.ivDog = ((ImageView) bindings[13]);
        this.ivPetOther = ((ImageView) bindings[19]);
        this.llCat = ((LinearLayout) bindings[15]);
        this.llDog = ((LinearLayout) bindings[12]);
        this.llOther = ((LinearLayout) bindings[18]);
        this.llPetArea = ((LinearLayout) bindings[10]);
        this.llPets = ((LinearLayout) bindings[11]);
        this.llPoints = ((LinearLayout) bindings[4]);
        this.lvRooms = ((ListView) bindings[6]);
        // Slot 0 holds the root; its type in the layout must be FrameLayout or this cast throws
        // ClassCastException.
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // Clears the layout tag that bind checked, now that the views have been mapped.
        this.mboundView0.setTag(null);
        this.rlCulture = ((RelativeLayout) bindings[27]);
        this.rlDesc = ((RelativeLayout) bindings[21]);
        this.rlFood = ((RelativeLayout) bindings[37]);
        this.rlHouseType = ((RelativeLayout) bindings[24]);
        this.rlLanguage = ((RelativeLayout) bindings[30]);
        this.rlMeal = ((RelativeLayout) bindings[33]);
        this.rlShuttle = ((RelativeLayout) bindings[40]);
        this.rlvMembers = ((RecyclerView) bindings[9]);
        this.sdvHostPhoto = ((SimpleDraweeView) bindings[5]);
        this.textView4 = ((TextView) bindings[7]);
        this.tvAddressValue = ((TextView) bindings[8]);
        this.tvApply = ((TextView) bindings[43]);
        this.tvCat = ((TextView) bindings[17]);
        this.tvCultureKey = ((TextView) bindings[28]);
        this.tvCultureValue = ((TextView) bindings[29]);
        this.tvDescKey = ((TextView) bindings[22]);
        this.tvDescValue = ((TextView) bindings[23]);
        this.tvDog = ((TextView) bindings[14]);
        this.tvFoodKey = ((TextView) bindings[38]);
        this.tvFoodValue = ((TextView) bindings[39]);
        this.tvLanguageKey = ((TextView) bindings[31]);
        this.tvLanguageValue = ((TextView) bindings[32]);
        this.tvMealKey = ((TextView) bindings[34]);
        this.tvMealWeekendValue = ((TextView) bindings[36]);
        this.tvMealWorkdayValue = ((TextView) bindings[35]);
        this.tvOther = ((TextView) bindings[20]);
        this.tvShuttleKey = ((TextView) bindings[41]);
        this.tvShuttleValue = ((TextView) bindings[42]);
        this.tvTitle = ((TextView) bindings[2]);
        this.tvTypeKey = ((TextView) bindings[25]);
        this.tvTypeValue = ((TextView) bindings[26]);
        this.vpHousePic = ((ViewPager) bindings[3]);
        // Links this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from another layout fails here with a
        // RuntimeException that names the tag it found, before any view is cast.
        if (!"layout/btmain_activity_house_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new BtmainActivityHouseDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the result is a detached view tree
        // that the caller must add to a parent itself; bind then checks the tag and maps the
        // views.
        return bind(inflater.inflate(R.layout.btmain_activity_house_detail, null, false),
                bindingComponent);
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding for
        // it; the cast holds because this layout id produces this binding class.
        return (BtmainActivityHouseDetailBinding) DataBindingUtil.inflate(inflater,
                R.layout.btmain_activity_house_detail, root, attachToRoot, bindingComponent);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, since nothing else sets the
            // flag to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the dirty
            // flag and no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        // Returns false for every field id, since no observable field is registered.
        return false;
    }

    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        // Returns false for any id, meaning the layout declares no variable this binding accepts.
        return false;
    }
}
