/*
 * Lets the guest pick a maximum budget in CNY with a seek bar, and shows a derived stay total and
 * its NZD conversion. person is 1 plus the number of friends, and day is the whole number of days
 * between the stored start and end times. The total is budget × person × day ÷ 7. Each release of
 * the bar recomputes the total and requests a currencyTo conversion. Save writes the budget to
 * guestEntity and submits through the base class only when the budget is positive.
 */
package com.zalratec.guest.ui.guestservice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.zalratec.btopbase.module.CurrencyEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.view.CustomDate;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestBudgetBinding;

import java.text.DecimalFormat;

import retrofit2.Response;

public class GuestBudgetActivity extends GuestBaseActivity {
    private BtmainActivityGuestBudgetBinding binding;
    private double budget;
    private int person = 1;
    /**
     * day stays 1 when either stored time is empty.
     */
    private int day = 1;
    private DecimalFormat df;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.btmain_activity_guest_budget);
        // Always two decimals, no grouping: 1234.5 is shown as "1234.50".
        df = new DecimalFormat("#########0.00");
        initView();
    }

    private void initView() {
        budget =guestEntity.getMax_budget();
        // Adding to the starting value of 1 counts the guest as well as the friends.
        person += guestEntity.getFriends();
        binding.tvBudgetValue.setText(String.format(resources.getString(R.string.guest_budget_value),
                "￥"+df.format(budget)+"CNY"));
        // The cast drops any fraction, so a stored 99.9 puts the bar at 99.
        binding.sbPrice.setProgress((int) budget);
        binding.sbPrice.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging updates only the label; the total and conversion wait for
                // onStopTrackingTouch, so one drag sends one conversion request instead of one per
                // step.
                budget = progress;
                binding.tvBudgetValue.setText(String.format(resources.getString(R.string.guest_budget_value),
                        "￥"+df.format(budget)+"CNY"));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d(TAG, "onStopTrackingTouch: "+seekBar.getProgress());
                budget = seekBar.getProgress();
                binding.tvBudgetValue.setText(String.format(resources.getString(R.string.guest_budget_value),
                        "￥"+df.format(budget)+"CNY"));
                // Example: budget 700, person 2, day 14 gives 700×2×14/7 = "￥2800.00CNY".
                binding.tvTotalBudget.setText(String.format("￥%.2fCNY",budget*person*day/7));
                currencyExchange();
            }
        });
        if(!TextUtils.isEmpty(guestEntity.getStart_time()) && !TextUtils.isEmpty(guestEntity.getEnd_time())){
            CustomDate startDate = new CustomDate(guestEntity.getStart_time());
            CustomDate endDate = new CustomDate(guestEntity.getEnd_time());
            // Integer division drops partial days: 3.5 days gives 3, and equal start and end times
            // give 0, which makes the total 0.
            day = (int) ((endDate.getTimeMillis() - startDate.getTimeMillis())/DAY_MILLIS);
        }
       binding.tvBudgetNote.setText(String.format(resources.getString(R.string.guest_budget_total_note),person,day));
        // The total and conversion are shown at start only when a positive budget was already
        // saved.
        if(budget >0 ){
            binding.tvTotalBudget.setText(String.format("￥%.2fCNY",budget*person*day/7));
            currencyExchange();
        }
       binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero budget is refused with a message and nothing is submitted.
                if(budget>0){
                    guestEntity.setMax_budget(budget);
                    submitGuestInfo();
                }else{
                    showMsg(R.string.guest_budget_error_note);
                }
            }
        });
       binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void currencyExchange(){
        // The same total shown in tvTotalBudget is converted, and the result is displayed with a
        // "$" prefix and two decimals.
        netWorkServer.currencyTo("CNY","NZD",budget*person*day/7).enqueue(new OnNetworkResponse<CurrencyEntity>(this,false) {
            @Override
            public void onSuccess(Response<CurrencyEntity> response) {
                binding.tvAboutBudget.setText("$"+df.format(response.body().getPrice()));
            }
        });
    }
}
