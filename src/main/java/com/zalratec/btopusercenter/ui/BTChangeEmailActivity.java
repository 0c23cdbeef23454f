/*
 * Screen that binds a new email address to the signed-in account. The user enters an address, asks
 * for a code through getCaptcha with the action "bind", then submits the code with bindEmail,
 * while a 60-second CountDownTimer keeps the request button disabled between sends. On success the
 * new address and the returned verified state go into userInfo, are saved with SPHelper, and the
 * address is returned to the caller as the "email" extra with RESULT_OK. The caller passes the
 * current address as "email" and a "bound" flag as extras.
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

public class BTChangeEmailActivity extends BTBaseActivity {
    private EditText newEmailEt;
    private boolean isBounded = false;
    private EditText verificationCodeEt;
    private TextView getVerificationTV;
    private CountDownTimer timeCount;
    private TextView cancelTv, saveTv, currentEmailTv, titleTv;
    /**
     * Localized strings loaded by setText; waitNote is a format that takes the seconds left, and
     * currentEmailFormat takes the current address.
     */
    private String currentEmailFormat,getVerificationNote,emailErrorNote,paramEmptyNote,waitNote
            ,paramErrorNote,successNote;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_chageemail);
        initView();
    }

    private void initView() {
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveTv = (TextView) findViewById(R.id.tv_save);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeEmail();
            }
        });
        titleTv = (TextView) findViewById(R.id.title);
        currentEmailTv = (TextView) findViewById(R.id.tv_current_phone);
        newEmailEt = (EditText) findViewById(R.id.et_edit_phone);
        // Pre-fills the field with the stored address only when it is non-empty, verification info
        // is present and its email flag is 0.
        if (!TextUtils.isEmpty(userInfo.getEmail()) && userInfo.getVerified() != null &&
                userInfo.getVerified().getEmail() == 0) {
            newEmailEt.setText(userInfo.getEmail());
        }
        verificationCodeEt = (EditText) findViewById(R.id.et_edit_verification);
        getVerificationTV = (TextView) findViewById(R.id.tv_get_verification);
        getVerificationTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerification();
            }
        });
        // setText must run before the format below and before any timer tick, since it loads
        // currentEmailFormat, waitNote and getVerificationNote.
        setText();
        initTimer();
        Intent it = getIntent();
        String currentEmail = it.getStringExtra("email");
        isBounded = it.getBooleanExtra("bound", false);
        // With no "email" extra, the current-address line is hidden entirely.
        if (TextUtils.isEmpty(currentEmail)) {
            currentEmailTv.setVisibility(View.GONE);
        } else {
            currentEmailTv.setText(String.format(currentEmailFormat, it.getStringExtra
                    ("email")));
        }
    }

    //设置国际化文本
    private void setText() {
        titleTv.setText(resources.getString(R.string.btuser_email_title));
        saveTv.setText(resources.getString(R.string.btuser_save));
        currentEmailFormat = resources.getString(R.string.btuser_email_key);
        newEmailEt.setHint(R.string.btuser_email_number_hint);
        verificationCodeEt.setHint(R.string.btuser_phone_verification_hint);
        getVerificationNote = resources.getString(R.string.btuser_phone_get);
        waitNote = resources.getString(R.string.btuser_phone_wait);
        emailErrorNote = resources.getString(R.string.btuser_email_error);
        paramEmptyNote = resources.getString(R.string.btuser_pwd_param_empty_note);
        
        successNote = resources.getString(R.string.btuser_change_success_note);
        
        getVerificationTV.setText(getVerificationNote);
    }

    /**
     * 更换邮箱
     */
    private void changeEmail() {
        // Checks the address format first, then a non-empty code; the request is sent only when
        // both pass.
        if (!StringHelper.checkEmail(newEmailEt.getText().toString())) {
            showMsg(emailErrorNote);
        } else if (TextUtils.isEmpty(verificationCodeEt.getText().toString())) {
            showMsg(paramEmptyNote);
        } else {

                // Only onSuccess is overridden, so bindEmail errors are handled entirely by
                // OnNetworkResponse.
                netWorkServer.bindEmail(
                        userInfo.get_Akey(),
                        verificationCodeEt.getText().toString(),
                        newEmailEt.getText().toString()
                ).enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Response<UserInfoEntity> response) {
                        showMsg(successNote);
                        Intent intent = new Intent();
                        intent.putExtra("email", newEmailEt.getText().toString());
                        userInfo.setEmail(newEmailEt.getText().toString());
                        // The verified state is taken from the server's response rather than set
                        // locally.
                        userInfo.setVerified(response.body().getVerified());
                        // Saved before finish so the stored profile already holds the new address
                        // when the caller resumes.
                        SPHelper.saveUserInfo(userInfo);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
        }
    }

    //获取验证码
    private void getVerification() {
        if (!StringHelper.checkEmail(newEmailEt.getText().toString())) {
            showMsg(emailErrorNote);
        } else {
            // Disabled before the request so repeated taps cannot send several codes; both failure
            // callbacks below turn it back on.
            getVerificationTV.setClickable(false);
            netWorkServer
                    .getCaptcha("", newEmailEt.getText().toString(), "bind").enqueue(new OnNetworkResponse<CaptchaResultEntity>(BTChangeEmailActivity.this) {
                @Override
                public void onSuccess(Response<CaptchaResultEntity> response) {
                    getVerificationTV.setTextColor(resources.getColor(R.color.color_text_gray));
                    getVerificationTV.setClickable(false);
                    getVerificationTV.setBackgroundResource(R.drawable.btuser_redio_rect_disable);
                    // Starts the 60-second countdown; onFinish restores the button.
                    timeCount.start();
                }

                @Override
                public boolean shouldInterceptError(Response<CaptchaResultEntity> response) {
                    // Re-enables the button before delegating, whether or not the base class then
                    // intercepts the error.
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
        // 60000 ms in total with a tick every 1000 ms.
        timeCount = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds left, truncated: l = 59400 gives 59, and the first tick, with l =
                // 60000, gives 60.
                int time = (int) (l / 1000);
                getVerificationTV.setText(String.format(waitNote, time));
            }

            @Override
            public void onFinish() {
                // Restores the label, green colour, enabled background and clickability that
                // onSuccess took away.
                getVerificationTV.setText(getVerificationNote);
                getVerificationTV.setTextColor(resources.getColor(R.color.color_main_green));
                getVerificationTV.setBackgroundResource(R.drawable.btuser_redio_rect);
                getVerificationTV.setClickable(true);
            }
        };
    }

}
