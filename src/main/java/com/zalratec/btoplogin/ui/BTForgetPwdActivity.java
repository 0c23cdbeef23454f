/*
 * Runs two flows on one screen, chosen by the "page_type" extra: 1 is password reset, and any
 * other value is sign-up. Account text that contains "@" is checked and sent as an email, and
 * anything else as a mobile number. Requesting a verification code disables its button, and on
 * success starts a 60-second countdown that turns the button back on at the end. The confirm
 * button checks the fields, then calls reset or sign-up. A successful reset returns the account to
 * the caller and finishes. A successful sign-up logs in with the new password, saves the session
 * and broadcasts "login_success_broadcast" before finishing.
 */
package com.zalratec.btoplogin.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTApplication;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CaptchaResultEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btoplogin.R;
import com.zalratec.btoplogin.databinding.BtloginActivityForgetpwdBinding;

import retrofit2.Call;
import retrofit2.Response;

public class BTForgetPwdActivity extends BTBaseActivity {

    private CountDownTimer timer;
    private BtloginActivityForgetpwdBinding binding;
    /**
     * Matches the "page_type" value that BTLoginActivity sends for sign-up.
     */
    private final int SIGN_UP_PAGE = 2;
    private final int FORGET_PWD_PAGE = 1;
    /**
     * Read once in initView and consulted again when picking the captcha type and the reset or
     * sign-up request.
     */
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.btlogin_activity_forgetpwd);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no child view consumed, so lifting a finger on
        // an empty area closes the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    private void initView() {
        String value = getIntent().getStringExtra("account");
        // With no extra, the screen falls back to reset mode.
        pageType = getIntent().getIntExtra("page_type", FORGET_PWD_PAGE);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        if (pageType == FORGET_PWD_PAGE) {
            tvTitle.setText(R.string.btlogin_forget_title);
            // The privacy row is hidden in reset mode, and doResetNetwork checks its checkbox only
            // in sign-up mode.
            binding.llPrivacy.setVisibility(View.GONE);
        } else {
            tvTitle.setText(R.string.btlogin_sign_title);
            binding.llPrivacy.setVisibility(View.VISIBLE);
            binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle it = new Bundle();
                    // isZh, inherited from the base activity, picks the language of the privacy
                    // terms page.
                    if (BTForgetPwdActivity.this.isZh) {
                        it.putString("url", "http://www.vendor.example/index/terms_app?_lang=zh&type=private");

                    } else {
                        it.putString("url", "http://www.vendor.example/index/terms_app?_lang=en&type=private");
                    }
                    // The terms open in an in-app web screen reached through the router path, with
                    // the URL passed in the bundle.
                    Router.sharedRouter().open("btop://web/btTitleWebActivity", it);
                }
            });
        }

        ImageView ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (!TextUtils.isEmpty(value)) {
            binding.etAccount.setText(value);
            // Puts the cursor after the prefilled account so the user can keep typing.
            binding.etAccount.setSelection(value.length());
        }
        // The timer must exist before any code request succeeds, because that success handler
        // calls timer.start().
        initTimer();
        binding.tvConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });
        binding.tvGetVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerification();
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its message and stops. For example, a valid
     * account, code "123" and a 5-character new password stop at the length error, so the confirm
     * field is never compared.
     */
    private void resetPwd() {
        String account = binding.etAccount.getText().toString();
        if (checkAccount(account)) {
            if (TextUtils.isEmpty(binding.etEditVerification.getText().toString())) {
                showMsg(R.string.btlogin_reset_verify_error);
            } else if (binding.etNewPwd.getText().toString().length() < 6) {
                showMsg(R.string.btlogin_reset_pwd_length_error);
            } else if (!binding.etNewPwd.getText().toString().equals(binding.etConfirmPwd.getText().toString())) {
                showMsg(R.string.btlogin_reset_pwd_differ_error);
            } else if (TextUtils.isEmpty(binding.etEditVerification.getText().toString())) {
                showMsg(R.string.btlogin_reset_verify_error);
            } else {
                doResetNetwork();
            }
        }
    }

    private void doResetNetwork() {
        final String acc = binding.etAccount.getText().toString();
        if (pageType == FORGET_PWD_PAGE) {
            if (acc.contains("@")) {
                netWorkServer.forgetPwd("", acc, binding.etNewPwd.getText().toString(), binding.etEditVerification.getText().toString())
                        .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                            @Override
                            public void onSuccess(Response<UserInfoEntity> response) {
                                showMsg(R.string.btlogin_reset_pwd_success);
                                Intent it = new Intent(BTForgetPwdActivity.this, BTLoginActivity.class);
                                // BTLoginActivity reads "value" in onActivityResult for
                                // FORGET_PWD_RQ and refills its account field.
                                it.putExtra("value", acc);
                                setResult(RESULT_OK, it);
                                finish();
                            }
                        });
            } else {
                netWorkServer.forgetPwd(acc, "", binding.etNewPwd.getText().toString(), binding.etEditVerification.getText().toString())
                        .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                            @Override
                            public void onSuccess(Response<UserInfoEntity> response) {
                                showMsg(R.string.btlogin_reset_pwd_success);
                                Intent it = new Intent(BTForgetPwdActivity.this, BTLoginActivity.class);
                                it.putExtra("value", acc);
                                setResult(RESULT_OK, it);
                                finish();
                            }
                        });
            }
        } else {
            // The privacy check runs only after resetPwd's field checks pass, so field errors are
            // shown first.
            if (!binding.cbPrivacy.isChecked()) {
                showMsg(R.string.btlogin_privacy_error);
            } else {
                if (acc.contains("@")) {
                    // For signup the email goes in the third argument and the phone in the second,
                    // with the other fields left as "".
                    netWorkServer.signup("", "", acc, binding.etNewPwd.getText().toString(), binding.etEditVerification.getText().toString(), "", "")
                            .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                                @Override
                                public void onSuccess(Response<UserInfoEntity> response) {
                                    showMsg(R.string.btlogin_setpwd_success);
                                    // Signs in straight away with the account and new password
                                    // read from the fields at that moment.
                                    doLoginNetWork();
                                }
                            });
                } else {
                    netWorkServer.signup("", acc, "", binding.etNewPwd.getText().toString(), binding.etEditVerification.getText().toString(), "", "")
                            .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                                @Override
                                public void onSuccess(Response<UserInfoEntity> response) {
                                    showMsg(R.string.btlogin_setpwd_success);
                                    doLoginNetWork();
                                }
                            });
                }
            }
        }
    }

    /**
     * On success it stores the login status and user info, then broadcasts
     * "login_success_broadcast". BTLoginActivity's receiver handles that broadcast by setting its
     * own result and finishing, so both screens close.
     */
    void doLoginNetWork() {
        netWorkServer.login(binding.etAccount.getText().toString(), binding.etNewPwd.getText().toString())
                .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Response<UserInfoEntity> response) {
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
     * Shows a message and returns false at the first failing check. "@" selects
     * StringHelper.checkEmail, and any other text must pass StringHelper.checkMobile.
     */
    boolean checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            showMsg(R.string.btlogin_login_account_hit);
            return false;
        }
        if (account.contains("@")) {
            if (!StringHelper.checkEmail(account)) {
                showMsg(R.string.btlogin_email_error);
                return false;
            }
        } else {
            if (!StringHelper.checkMobile(account)) {
                showMsg(R.string.btlogin_phone_error);
                return false;
            }
        }
        return true;
    }

    private void sendVerification() {
        String account = binding.etAccount.getText().toString();
        if (checkAccount(account)) {
            // Blocked until the request fails or the countdown ends
            binding.tvGetVerification.setClickable(false);
            // Tells the server which flow the code is for, matching pageType.
            String type = pageType == FORGET_PWD_PAGE ? "forget" : "signup";
            netWorkServer.getCaptcha(null, account, type).enqueue(new OnNetworkResponse<CaptchaResultEntity>(this) {
                @Override
                public void onSuccess(Response<CaptchaResultEntity> response) {
                    // The grey style marks the button inactive during the countdown, and onFinish
                    // restores the normal style.
                    binding.tvGetVerification.setBackgroundResource(R.drawable.btlogin_redio_rect_disable);
                    binding.tvGetVerification.setTextColor(resources.getColor(R.color.btbase_color_text_gray));
                    timer.start();
                    // In test builds the code returned in the response is filled into the field
                    // automatically.
                    if (BTApplication.isTest) {
                        binding.etEditVerification.setText(response.body().getCode());
                    }
                }

                @Override
                public boolean shouldInterceptError(Response<CaptchaResultEntity> response) {
                    // On an error response the countdown never started, so clicks are re-enabled
                    // here to allow a retry.
                    binding.tvGetVerification.setClickable(true);
                    return super.shouldInterceptError(response);
                }

                @Override
                public void onFailure(Call<CaptchaResultEntity> call, Throwable t) {
                    // A transport failure takes the same path and also re-enables the button.
                    binding.tvGetVerification.setClickable(true);
                    super.onFailure(call, t);
                }
            });
        }
    }

    private void initTimer() {
        // Counts 60 seconds, ticking every 1000 ms, and each tick updates the button label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45,300 ms remaining shows 45.
                int time = (int) millisUntilFinished / 1000;
                binding.tvGetVerification.setText(String.format(resources.getString(R.string.btlogin_reset_wait), time));
            }

            @Override
            public void onFinish() {
                binding.tvGetVerification.setText(R.string.btlogin_reset_get);
                binding.tvGetVerification.setTextColor(resources.getColor(R.color.btbase_color_main));
                binding.tvGetVerification.setBackgroundResource(R.drawable.btlogin_redio_rect);
                // Undoes the setClickable(false) made when the code was requested.
                binding.tvGetVerification.setClickable(true);
            }
        };

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
