/*
 * Collects a verification code and a new password for an account given by the launching Intent,
 * which is a phone number with area code or an email address, then registers it and logs in with
 * the same credentials. onCreate reads the extras, builds the views and starts a 60-second
 * countdown at once, so the get-code button begins disabled and only the timer's onFinish
 * re-enables it. sendVerification asks the server for a fresh code and restarts the countdown on
 * success. signUp checks the inputs locally, calls signup, and on success doLoginNetWork logs in,
 * stores the session through SPHelper, sends the "login_success_broadcast" broadcast and closes
 * the screen.
 */
package com.zalratec.btoplogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CaptchaResultEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.R;

import retrofit2.Call;
import retrofit2.Response;

public class BTSetPwdActivity extends BTBaseActivity {

    /**
     * Values of the "type" extra. Any other value, including the -1 used when the extra is
     * missing, takes the email branch of signUp and leaves phoneTv's text unset in setText.
     */
    private static final int PHONE_TYPE = 1;
    private static final int EMAIL_TYPE = 2;
    private ImageView back;
    /**
     * Phone number or email address, used as the account in signup, login and getCaptcha alike.
     */
    private String value;
    private String areaCode;
    private int selectedType;
    private TextView title;
    private TextView phoneTv;
    private EditText verificationEt;
    private TextView getVerificationTv;
    private EditText pwdEt;
    private EditText confirmPwdEt;
    private TextView submitTv;
    /**
     * waitVerification is a format string that takes the remaining seconds; getVerification is the
     * idle label. setText fills both, and it runs inside initView before initTimer, so the timer
     * never reads them unset.
     */
    private String waitVerification;
    private String getVerification;
    private CountDownTimer timer;
    private String verifyErrorNote;
    private String successNote;
    private String pwdLengthErrorNote;
    private String pwdErrorNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btlogin_activity_resetpwd);
        Intent it = getIntent();
        selectedType = it.getIntExtra("type", -1);
        value = it.getStringExtra("value");
        // The area code comes as BTCountryListActivity returns it, e.g. "+64", and is sent as is.
        areaCode = it.getStringExtra("area_code");
        initView();
        // initTimer must run before start, since timer is null until it has been built.
        initTimer();
        timer.start();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        phoneTv = (TextView) findViewById(R.id.tv_phone);
        verificationEt = (EditText) findViewById(R.id.et_edit_verification);
        getVerificationTv = (TextView) findViewById(R.id.tv_get_verification);
        getVerificationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerification();
            }
        });
        // The button begins grey and unclickable to match the countdown started in onCreate; the
        // timer's onFinish is what makes it usable again.
        getVerificationTv.setBackgroundResource(R.drawable.btlogin_redio_rect_disable);
        getVerificationTv.setTextColor(resources.getColor(R.color.btbase_color_text_gray));
        getVerificationTv.setClickable(false);
        pwdEt = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEt = (EditText) findViewById(R.id.et_confirm_pwd);
        submitTv = (TextView) findViewById(R.id.tv_reset_button);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        setText();
    }

    /**
     * Checks run in this order and stop at the first failure: length under 6, mismatch with the
     * confirmation, then empty code. For example, "abc12" against "abc13" shows only the length
     * error, because 5 is under 6.
     */
    private void signUp() {
        if (pwdEt.getText().toString().length() < 6) {
            showMsg(pwdLengthErrorNote);
        } else if (!pwdEt.getText().toString().equals(confirmPwdEt.getText().toString())) {
            showMsg(pwdErrorNote);
        } else if (TextUtils.isEmpty(verificationEt.getText().toString())) {
            showMsg(verifyErrorNote);
        } else if (selectedType == PHONE_TYPE) {
            // Phone signup sends the area code and the number in the first two slots and leaves the
            // email slot empty. The email branch below swaps this.
            netWorkServer.signup(areaCode,
                    value, "",
                    pwdEt.getText().toString(),
                    verificationEt.getText().toString(),
                    "", "").enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                @Override
                public void onSuccess(Response<UserInfoEntity> response) {
                    showMsg(successNote);
                    // Login runs only after the signup call has succeeded, and it shows its
                    // success note first.
                    doLoginNetWork();
                }
            });
        } else {
            // The email address goes in the third slot, and both area-code and phone slots are
            // empty strings.
            netWorkServer.signup("", "",
                    value, pwdEt.getText().toString(),
                    verificationEt.getText().toString(), "", "").enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                @Override
                public void onSuccess(Response<UserInfoEntity> response) {
                    showMsg(successNote);
                    doLoginNetWork();
                }
            });
        }
    }

    /**
     * Logs in with value as the account and the password field's text. On success it saves the
     * login flag and then the user info, broadcasts the action so other components can react, and
     * finishes this activity.
     */
    private void doLoginNetWork() {
        netWorkServer.login(value, pwdEt.getText().toString()).enqueue(new OnNetworkResponse<UserInfoEntity>(BTSetPwdActivity.this) {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                // userInfo is not declared here, so it is the BTBaseActivity field; it is set
                // alongside the stored copy.
                userInfo = response.body();
                SPHelper.saveLoginStatus(true);
                SPHelper.saveUserInfo(response.body());
                Intent it = new Intent();
                it.setAction("login_success_broadcast");
                sendBroadcast(it);
                finish();
            }
        });
    }

    /**
     * Fills every label and caches the messages that signUp and the timer read later, so it must
     * run before either of them is used.
     */
    private void setText() {
        title.setText(resources.getString(R.string.btlogin_setpwd_title));
        if (selectedType == PHONE_TYPE) {
            phoneTv.setText(String.format(resources.getString(R.string.btlogin_reset_phone),
                    areaCode, value));
        } else if (selectedType == EMAIL_TYPE) {
            phoneTv.setText(String.format(resources.getString(R.string.btlogin_reset_email),
                    value));
        }
        verificationEt.setHint(R.string.btlogin_reset_verification);
        waitVerification = resources.getString(R.string.btlogin_reset_wait);
        getVerification = resources.getString(R.string.btlogin_reset_get);
        pwdEt.setHint(R.string.btloing_reset_pwd_hint);
        confirmPwdEt.setHint(R.string.btlogin_reset_confirm_hint);
        submitTv.setText(resources.getString(R.string.btlogin_setpwd_submit));
        verifyErrorNote = resources.getString(R.string.btlogin_reset_verify_error);
        successNote = resources.getString(R.string.btlogin_setpwd_success);
        pwdLengthErrorNote = resources.getString(R.string.btlogin_pwd_type_error);
        pwdErrorNote = resources.getString(R.string.btlogin_reset_pwd_differ_error);
        getVerificationTv.setText(getVerification);
    }

    private void initTimer() {
        // 60000 ms in total with a tick every 1000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so 45300 ms becomes
                // 45300 and then 45 seconds.
                int time = (int) millisUntilFinished / 1000;
                getVerificationTv.setText(String.format(waitVerification, time));
            }

            @Override
            public void onFinish() {
                // Restores the idle label, the main color, the active background and clickability,
                // reversing the disabled state set in initView and on a successful request.
                getVerificationTv.setText(getVerification);
                getVerificationTv.setTextColor(resources.getColor(R.color.btbase_color_main));
                getVerificationTv.setBackgroundResource(R.drawable.btlogin_redio_rect);
                getVerificationTv.setClickable(true);
            }
        };
    }

    private void sendVerification() {
        // Blocking clicks before the request stops repeated taps from sending several code
        // requests. The error paths below unblock it; on success it stays blocked until the
        // countdown ends.
        getVerificationTv.setClickable(false);
        // The same request is made for both account types, with the purpose string "signup".
        netWorkServer.getCaptcha(areaCode, value, "signup")
                .enqueue(new OnNetworkResponse<CaptchaResultEntity>(BTSetPwdActivity.this) {
                    @Override
                    public void onSuccess(Response<CaptchaResultEntity> response) {
                        getVerificationTv.setBackgroundResource(R.drawable.btlogin_redio_rect_disable);
                        getVerificationTv.setTextColor(resources.getColor(R.color.btbase_color_text_gray));
                        timer.start();
                    }

                    @Override
                    public boolean shouldInterceptError(Response<CaptchaResultEntity> response) {
                        // Unblocks the button so the user can retry after a server-side error,
                        // then leaves the handling decision to the base class.
                        getVerificationTv.setClickable(true);
                        return super.shouldInterceptError(response);
                    }

                    @Override
                    public void onFailure(Call<CaptchaResultEntity> call, Throwable t) {
                        // A transport failure also unblocks the button before the base class
                        // reports the error.
                        getVerificationTv.setClickable(true);
                        super.onFailure(call, t);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
