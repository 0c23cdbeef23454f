/*
 * Lets the guest edit extra stay preferences held in the shared guestEntity: a private room count,
 * a public room toggle, four multi-choice groups (workday meals, weekend meals, foods, value-added
 * services) and free personalized-service text. initView fills the working fields and widgets
 * either from guestEntity or blank. initFlagView turns each string array into check boxes whose
 * listeners edit the matching index list directly. The submit button copies all working state back
 * into guestEntity before calling submitGuestInfo. The reset dialog reruns initView in reset mode,
 * so nothing reaches guestEntity until submit.
 */
package com.zalratec.guest.ui.guestservice;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.btopbase.view.FlowLayout;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestMoreInfoBinding;

import java.util.ArrayList;

public class GuestMoreInfoActivity extends GuestBaseActivity {

    private BtmainActivityGuestMoreInfoBinding binding;
    /**
     * Each meal, food and service list holds positions in its string array resource, not text; a
     * value of 2 means the third entry of that array.
     */
    private ArrayList<Integer> workdayMeal;
    private ArrayList<Integer> weekendMeal;
    private ArrayList<Integer> selectedFoods;
    private ArrayList<Integer> service;

    private CustomDialog resetDialog;

    /**
     * Working copies of the guestEntity values; they change with every tap and are written back
     * only on submit.
     */
    private int privateCount = 0;
    private boolean isPublicSelected = false;
    private String personalizedService = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_more_info);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.show();
            }
        });
        initView(false);
        initClickEvent();
        initResetAlertDialog();
    }

    /**
     * With isReset false the lists and values are loaded from guestEntity; with true they stay
     * empty or zero. The lists are always replaced by new objects, so the flag views must be
     * rebuilt afterwards, as done below, or their listeners would keep editing the old lists.
     */
    private void initView(boolean isReset) {

        workdayMeal = new ArrayList<>();
        weekendMeal = new ArrayList<>();
        selectedFoods = new ArrayList<>();
        service = new ArrayList<>();
        service = new ArrayList<>();

        privateCount = 0;
        isPublicSelected = false;
        personalizedService = "";

        if (!isReset) {
            privateCount = guestEntity.getPrivate_rooms_num();
            if (guestEntity.getWorkday_meals() != null)
                workdayMeal.addAll(guestEntity.getWorkday_meals());
            if (guestEntity.getWeekend_meals() != null)
                weekendMeal.addAll(guestEntity.getWeekend_meals());
            if (guestEntity.getFoods() != null)
                selectedFoods.addAll(guestEntity.getFoods());
            if (guestEntity.getAdd_service() != null)
                service.addAll(guestEntity.getAdd_service());
            personalizedService = guestEntity.getPersonal_service();
            isPublicSelected = guestEntity.isPublic_rooms();
        }

        // The minus button and the number are hidden at zero, the same rule the click handlers
        // apply.
        binding.tvBedCount.setText("" + privateCount);
        if (privateCount > 0) {
            binding.ivCountDown.setVisibility(View.VISIBLE);
            binding.tvBedCount.setVisibility(View.VISIBLE);
        } else {
            binding.ivCountDown.setVisibility(View.INVISIBLE);
            binding.tvBedCount.setVisibility(View.INVISIBLE);
        }
        // The tag records which drawable is shown so the selector's click handler can read the
        // current state back.
        if (isPublicSelected) {
            binding.ivPublicRoomSelector.setTag(R.mipmap.btbase_item_selected);
            binding.ivPublicRoomSelector.setImageResource(R.mipmap.btbase_item_selected);
        } else {
            binding.ivPublicRoomSelector.setTag(R.mipmap.btbase_item_unselected);
            binding.ivPublicRoomSelector.setImageResource(R.mipmap.btbase_item_unselected);
        }

        initFlagView(binding.flMealTypeWorkday, resources.getStringArray(R.array.meal_type), workdayMeal);
        initFlagView(binding.flMealTypeWeekend, resources.getStringArray(R.array.meal_type), weekendMeal);
        initFlagView(binding.flFood, resources.getStringArray(R.array.foods), selectedFoods);
        initFlagView(binding.flService, resources.getStringArray(R.array.value_add_services), service);

        // The field only seeds the edit box, and submit reads the box itself; the cursor is moved
        // to the end of any restored text and left alone when it is empty.
        binding.etPersonalizedService.setText(personalizedService);
        if (!TextUtils.isEmpty(personalizedService))
            binding.etPersonalizedService.setSelection(personalizedService.length());
    }


    private void initClickEvent() {
        binding.ivCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower check here: the minus button is made invisible once the count
                // reaches zero, which keeps taps from taking it below zero.
                privateCount--;
                binding.tvBedCount.setText("" + privateCount);
                if (privateCount == 0) {
                    binding.ivCountDown.setVisibility(View.INVISIBLE);
                    binding.tvBedCount.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.ivCountUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is capped at 20, and taps beyond that are ignored.
                if (privateCount < 20) {
                    privateCount++;
                    binding.tvBedCount.setText("" + privateCount);
                    binding.ivCountDown.setVisibility(View.VISIBLE);
                    binding.tvBedCount.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.ivPublicRoomSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag is treated as unselected, so the first tap selects.
                if (binding.ivPublicRoomSelector.getTag() == null || binding.ivPublicRoomSelector.getTag().equals(R.mipmap.btbase_item_unselected)) {
                    binding.ivPublicRoomSelector.setImageResource(R.mipmap.btbase_item_selected);
                    binding.ivPublicRoomSelector.setTag(R.mipmap.btbase_item_selected);
                    isPublicSelected = true;
                } else {
                    binding.ivPublicRoomSelector.setImageResource(R.mipmap.btbase_item_unselected);
                    binding.ivPublicRoomSelector.setTag(R.mipmap.btbase_item_unselected);
                    isPublicSelected = false;
                }
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The personalized text is read from the edit field at this moment rather than
                // from personalizedService, so typing after load is kept.
                guestEntity.setPublic_rooms(isPublicSelected);
                guestEntity.setAdd_service(service);
                guestEntity.setPersonal_service(binding.etPersonalizedService.getText().toString());
                guestEntity.setWorkday_meals(workdayMeal);
                guestEntity.setWeekend_meals(weekendMeal);
                guestEntity.setFoods(selectedFoods);
                guestEntity.setPrivate_rooms_num(privateCount);
                submitGuestInfo();
            }
        });

    }



    /**
     * Builds one check box per entry of flags, checked when its index is in selectedItems, and
     * keeps selectedItems in step as boxes are toggled. Earlier boxes are removed first so a reset
     * does not add a second set.
     */
    private void initFlagView(FlowLayout flowLayout, String[] flags, final ArrayList<Integer> selectedItems) {
        flowLayout.removeAllViews();
        for (int i = 0; i < flags.length; i++) {
            CheckBox flag = (CheckBox) LayoutInflater.from(this).inflate(R.layout.btmain_activity_host_more_informaiton_flag_item, null).findViewById(R.id.cb_flag);
            flag.setText(flags[i]);
            // The initial state is set before the listener is attached, so restoring a checked box
            // does not add its index a second time.
            flag.setChecked(selectedItems.contains(i));
            final int flagIndex = i;
            flag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Removal boxes the index so ArrayList.remove(Object) drops the value;
                    // remove(int) would treat it as a position. For example, unchecking index 2 in
                    // [0, 2] must give [0], while remove(2) would throw.
                    if (isChecked)
                        selectedItems.add(flagIndex);
                    else
                        selectedItems.remove(new Integer(flagIndex));
                }
            });

            flowLayout.addView(flag);

        }

    }

    /**
     * Confirming resets only the screen through initView(true), and guestEntity keeps its values
     * until submit; cancelling just closes the dialog.
     */
    private void initResetAlertDialog() {
        resetDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetDialog.dismiss();
                    }
                }).setPositiveButton(R.string.btmain_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initView(true);
                        resetDialog.dismiss();

                    }
                }).setMessage(R.string.host_more_reset_note)
                .create();
    }
}
