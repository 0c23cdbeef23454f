/*
 * Shows the signup layout through data binding and keeps the generated binding object. The
 * back-press and activity-result overrides only delegate to BTBaseActivity.
 */
package com.zalratec.btoplogin.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btoplogin.R;
import com.zalratec.btoplogin.databinding.BtloginActivitySignupBinding;

public class BTSignupActivity extends BTBaseActivity {

    private BtloginActivitySignupBinding binding;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView sets the layout as the content view and returns its
        // binding in one step.
        binding = DataBindingUtil.setContentView(this, R.layout.btlogin_activity_signup);
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView() {
        getIntent().getStringExtra("account");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
