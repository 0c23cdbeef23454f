/*
 * Lets a guest view and edit the start and end dates held in the shared guest entity, shows the
 * whole number of days between them, and submits them. The two date pickers are rebuilt from each
 * other. Choosing a start rebuilds the end picker so its earliest day becomes that start, and
 * choosing an end rebuilds the start picker so its latest day becomes that end. Both builders
 * write the beginDate and endDate fields, so whichever ran last decides their values. For user
 * type 2 the pickers cannot be opened and the save button is hidden, so the screen only displays
 * the dates.
 */
package com.zalratec.guest.ui.guestservice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalratec.btopbase.view.CustomDate;
import com.zalratec.btopbase.view.CustomDatePickerDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestDateBinding;

public class GuestDateActivity extends GuestBaseActivity {
    private BtmainActivityGuestDateBinding binding;
    private CustomDatePickerDialog beginPicker;
    /**
     * Last start date parsed from the entity or picked by the user; overwritten by both picker
     * builders, not only the start one.
     */
    private CustomDate beginDate;

    private CustomDatePickerDialog endPicker;
    private CustomDate endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_date);
        initView();
    }

    /**
     * The labels are filled before the pickers are built and before initTotalDay runs, because
     * initTotalDay reads the label texts rather than the entity.
     */
    private void initView() {
        binding.tvBeginValue.setText(guestEntity.getStart_time());
        binding.tvEndValue.setText(guestEntity.getEnd_time());
        initBeginDatePicker();
        initEndDatePicker();

        // The edit icons get listeners only for user types other than 2; for type 2 tapping them
        // does nothing.
        if (userInfo.getType() != 2) {
            binding.ivBeginEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    beginPicker.show();
                }
            });
            binding.ivEndEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endPicker.show();
                }
            });
        }

        initTotalDay();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDateInfo();
            }
        });

        if (userInfo.getType() == 2) {
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    /**
     * Parses both label texts and divides their millisecond difference by DAY_MILLIS, truncating
     * toward zero. A start on the 1st and an end on the 4th at the same time of day gives 3. While
     * either label is empty it returns early and leaves any earlier total untouched.
     */
    private void initTotalDay() {
        String begin = binding.tvBeginValue.getText().toString();
        String end = binding.tvEndValue.getText().toString();

        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) return;

        CustomDate beginDate = new CustomDate(begin);
        CustomDate endDate = new CustomDate(end);
        int days = (int) ((endDate.getTimeMillis() - beginDate.getTimeMillis()) / DAY_MILLIS);
        binding.tvTotalValue.setText(String.format(resources.getString(R.string.guest_date_total_value), days));
    }

    /**
     * The start defaults to today when the entity has none. Today is always the minimum, so
     * earlier days cannot be picked. When the entity has no end time, 0 is passed as the max day.
     */
    private void initBeginDatePicker() {
        CustomDate currentDate = new CustomDate();
        if (TextUtils.isEmpty(guestEntity.getStart_time())) {
            beginDate = currentDate;
        } else {
            beginDate = new CustomDate(guestEntity.getStart_time());
        }

        if (!TextUtils.isEmpty(guestEntity.getEnd_time())) {
            endDate = new CustomDate(guestEntity.getEnd_time());
        }


        beginPicker = new CustomDatePickerDialog.Builder(this)
                .setMinDay(currentDate.getTimeMillis())
                .setMaxDay(endDate == null ? 0 : endDate.getTimeMillis())
                .setDate(beginDate.getYear(), beginDate.getMonth(), beginDate.getDay())
                .setOnDateSelected(new CustomDatePickerDialog.OnDateSelected() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        beginDate = new CustomDate(year, month, day);
                        binding.tvBeginValue.setText(beginDate.toString());
                        beginPicker.dismiss();
                        binding.rlBeginDate.setBackgroundResource(R.drawable.btmain_btn_rect);

                        // The start is stored on the entity before the end picker is rebuilt, so
                        // initEndDatePicker reads it as the new minimum.
                        guestEntity.setStart_time(beginDate.toString());
                        initEndDatePicker();

                        initTotalDay();
                    }
                }).create();
    }

    /**
     * The minimum is a fresh CustomDate built from the start's string form. With no end time on
     * the entity, the picker opens on that start.
     */
    private void initEndDatePicker() {
        CustomDate currentDate = new CustomDate();
        if (TextUtils.isEmpty(guestEntity.getStart_time()))
            beginDate = currentDate;
        else {
            beginDate = new CustomDate(guestEntity.getStart_time());
        }

        CustomDate minDate = new CustomDate(beginDate.toString());

        if (!TextUtils.isEmpty(guestEntity.getEnd_time())) {
            endDate = new CustomDate(guestEntity.getEnd_time());
        } else {
            endDate = minDate;
        }

        endPicker = new CustomDatePickerDialog.Builder(this)
                .setMinDay(minDate.getTimeMillis())
                .setDate(endDate.getYear(), endDate.getMonth(), endDate.getDay())
                .setOnDateSelected(new CustomDatePickerDialog.OnDateSelected() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        endDate = new CustomDate(year, month, day);
                        binding.tvEndValue.setText(endDate.toString());
                        binding.rlEndDate.setBackgroundResource(R.drawable.btmain_btn_rect);
                        endPicker.dismiss();

                        // The end is saved to the entity first, so the rebuilt start picker takes
                        // it as its max day.
                        guestEntity.setEnd_time(endDate.toString());
                        initBeginDatePicker();

                        initTotalDay();
                    }
                }).create();
    }

    /**
     * Checks the labels rather than the entity. An empty label produces a message and a red frame,
     * which a later pick resets to the normal background. Only when both labels are filled are
     * they copied to the entity and submitted.
     */
    private void saveDateInfo() {
        if (TextUtils.isEmpty(binding.tvBeginValue.getText())) {
            showMsg(R.string.guest_date_begin_note);
            binding.rlBeginDate.setBackgroundResource(R.drawable.btmain_rect_red);
            return;
        }

        if (TextUtils.isEmpty(binding.tvEndValue.getText())) {
            showMsg(R.string.guest_date_end_note);
            binding.rlEndDate.setBackgroundResource(R.drawable.btmain_rect_red);
            return;
        }

        guestEntity.setStart_time(binding.tvBeginValue.getText().toString());
        guestEntity.setEnd_time(binding.tvEndValue.getText().toString());

        submitGuestInfo();
    }
}
