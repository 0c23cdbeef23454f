/*
 * Lets the user type a new mobile number, request a captcha for it and submit both.
 * getVerification guards the captcha button through its clickable state: it is turned off before
 * the request, on again if the request fails, and otherwise stays off until the 60-second timer
 * made in initTimer ends. changePhone sends the user's key, the code and the number through
 * bindMobile; only its success path updates the stored user info and finishes with the number as
 * the result.
 */
package com.zalratec.btopusercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CaptchaResultEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopusercenter.R;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Binds a new mobile number using a captcha sent to it. On success it saves the user info and
 * returns RESULT_OK with the new number under "mobile". The current number comes in "mobile".
 */
public class BTChangePhoneActivity extends BTBaseActivity {
    private EditText newNumberEt;
    private EditText verificationCodeEt;
    private TextView getVerificationTV;
    /**
     * Built once in initTimer and restarted on each captcha success; it drives the button's
     * countdown text.
     */
    private CountDownTimer timeCount;
    private TextView saveTv, currentPhoneTv, titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_changephone);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveTv = (TextView) findViewById(R.id.tv_save);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePhone();
            }
        });
        titleTv = (TextView) findViewById(R.id.title);
        currentPhoneTv = (TextView) findViewById(R.id.tv_current_phone);
        newNumberEt = (EditText) findViewById(R.id.et_edit_phone);
        verificationCodeEt = (EditText) findViewById(R.id.et_edit_verification);
        getVerificationTV = (TextView) findViewById(R.id.tv_get_verification);
        getVerificationTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerification();
            }
        });
        titleTv.setText(R.string.btuser_phone_title);
        saveTv.setText(R.string.btuser_save);
        newNumberEt.setHint(R.string.btuser_phone_number_hint);
        verificationCodeEt.setHint(R.string.btuser_phone_verification_hint);
        getVerificationTV.setText(R.string.btuser_phone_get);
        initTimer();
        String currentMobile = getIntent().getStringExtra("mobile");
        // A missing or empty current number hides the line instead of showing an empty number.
        if (TextUtils.isEmpty(currentMobile)) {
            currentPhoneTv.setVisibility(View.GONE);
        } else {
            currentPhoneTv.setText(String.format(resources.getString(R.string.btuser_phone_key), currentMobile));
        }
    }

    private void changePhone() {
        // The number is checked before the code, so a bad number is reported even when the code is
        // empty too; the request is sent only when both pass.
        if (!StringHelper.checkMobile(newNumberEt.getText().toString())) {
            showMsg(R.string.btuser_phone_error);
        } else if (TextUtils.isEmpty(verificationCodeEt.getText().toString())) {
            showMsg(R.string.btuser_pwd_param_empty_note);
        } else {
            netWorkServer.bindMobile(
                    userInfo.get_Akey(),
                    verificationCodeEt.getText().toString(),
                    newNumberEt.getText().toString()
            ).enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                @Override
                public void onSuccess(Response<UserInfoEntity> response) {
                    showMsg(R.string.btuser_change_success_note);
                    // Updates the in-memory user, then saves it with SPHelper, so the stored copy
                    // carries the new number before the caller gets it.
                    userInfo.setMobile(newNumberEt.getText().toString());
                    SPHelper.saveUserInfo(userInfo);
                    Intent intent = new Intent();
                    // The caller gets the new number back under the same key it passed the old one
                    // in.
                    intent.putExtra("mobile", newNumberEt.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    private void getVerification() {
        if (!StringHelper.checkMobile(newNumberEt.getText().toString())) {
            showMsg(R.string.btuser_phone_error);
        } else {
            // Disabled until the request fails or the countdown ends.
            getVerificationTV.setClickable(false);
            // Sent with the "bind" type and an empty first argument, for the number in the field
            // at this moment.
            netWorkServer.getCaptcha("", newNumberEt.getText().toString(), "bind")
                    .enqueue(new OnNetworkResponse<CaptchaResultEntity>(this) {
                @Override
                public void onSuccess(Response<CaptchaResultEntity> response) {
                    // Only success greys the button and starts the countdown; clickable stays off
                    // until onFinish.
                    getVerificationTV.setTextColor(resources.getColor(R.color.color_text_gray));
                    getVerificationTV.setBackgroundResource(R.drawable.btuser_redio_rect_disable);
                    timeCount.start();
                }

                @Override
                public boolean shouldInterceptError(Response<CaptchaResultEntity> response) {
                    // Both error paths turn the button back on so the user can retry at once, then
                    // keep the base handling.
                    getVerificationTV.setClickable(true);
                    return super.shouldInterceptError(response);
                }

                @Override
                public void onFailure(Call<CaptchaResultEntity> call, Throwable t) {
                    getVerificationTV.setClickable(true);
                    super.onFailure(call, t);
                }
            });
        }
    }

    private void initTimer() {
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left by integer division, e.g. 42,500 ms left shows 42.
                getVerificationTV.setText(String.format(resources.getString(R.string.btuser_phone_wait), (int) (l / 1000)));
            }

            @Override
            public void onFinish() {
                // Restores the label, colours and clickable state that the success path changed.
                getVerificationTV.setText(R.string.btuser_phone_get);
                getVerificationTV.setTextColor(resources.getColor(R.color.color_main_green));
                getVerificationTV.setBackgroundResource(R.drawable.btuser_redio_rect);
                getVerificationTV.setClickable(true);
            }
        };
    }
}
