/*
 * Login screen. Opening it clears any stored session, then prefills the last account used. A
 * successful login records the user for analytics, saves the session, broadcasts
 * "login_success_broadcast" and returns "_Akey" to the caller. Links open BTForgetPwdActivity in
 * reset (1) or sign-up (2) mode. A sign-up completed there logs in on its own, and its broadcast
 * reaches the receiver registered in onCreate, which closes this screen with the same "_Akey"
 * result.
 */
package com.zalratec.btoplogin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btoplogin.R;
import com.zalratec.btoplogin.databinding.BtloginActivityLoginBinding;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Response;

public class BTLoginActivity extends BTBaseActivity {

    private static final int PHONE_TYPE = 1;
    private static final int EMAIL_TYPE = 2;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver;
    private BtloginActivityLoginBinding binding;

    private ImageView wxIv;
    private ImageView fbIv;
    private ImageView wbIv;

    private int selectedType = PHONE_TYPE;

    /**
     * Request codes tell the two BTForgetPwdActivity launches apart, and only FORGET_PWD_RQ
     * results are read.
     */
    private static final int FORGET_PWD_RQ = 3;
    private static final int SIGN_UP_RQ = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.btlogin_activity_login);
        // An existing session is cleared through the base activity, so opening this screen logs
        // the user out.
        if (SPHelper.isLogin()) {
            cleanLoginInfo();
        }
        initView();
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This activity also hears the broadcast it sends in doLoginNetWork, and by then
                // it has already called finish(), so isFinishing() skips a second result.
                if (intent.getAction().equals("login_success_broadcast")) {
                    if (!isFinishing()) {
                        // The "_Akey" comes from userInfo, the field inherited from the base
                        // activity.
                        BTLoginActivity.this.setResult(RESULT_OK, new Intent().putExtra("_Akey", userInfo.get_Akey()));
                        finish();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_success_broadcast");
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reset result carries the account under "value", which refills the field.
        if (resultCode == RESULT_OK) {
            if (requestCode == FORGET_PWD_RQ) {
                binding.etAccount.setText(data.getStringExtra("value"));
            }
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(SPHelper.getLastAccount())) {
            binding.etAccount.setText(SPHelper.getLastAccount());
            // Puts the cursor after the prefilled account.
            binding.etAccount.setSelection(SPHelper.getLastAccount().length());
        }

        binding.tvLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BTLoginActivity.this, BTForgetPwdActivity.class);
                it.putExtra("account", binding.etAccount.getText().toString());
                // 1 matches FORGET_PWD_PAGE in BTForgetPwdActivity.
                it.putExtra("page_type", 1);
                startActivityForResult(it, FORGET_PWD_RQ);
            }
        });
        binding.tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BTLoginActivity.this, BTForgetPwdActivity.class);
                it.putExtra("account", binding.etAccount.getText().toString());
                // 2 selects sign-up mode there, shown as SIGN_UP_PAGE.
                it.putExtra("page_type", 2);
                startActivityForResult(it, SIGN_UP_RQ);
            }

        });


    }

    /**
     * Email accounts must pass checkEmail, while other text is not format-checked here. For
     * example, "abc" with a password goes straight to doLoginNetWork.
     */
    private void login() {
        String account = binding.etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showMsg(R.string.btlogin_login_account_hit);
        } else if (account.contains("@")) {
            if (!StringHelper.checkEmail(account)) {
                showMsg(R.string.btlogin_email_error);
            } else if (TextUtils.isEmpty(binding.etEditPwd.getText().toString())) {
                showMsg(R.string.btlogin_pwd_error);
            } else {
                doLoginNetWork();
            }
        } else if (TextUtils.isEmpty(binding.etEditPwd.getText().toString())) {
            showMsg(R.string.btlogin_pwd_error);
        } else {
            doLoginNetWork();
        }

    }

    private void doLoginNetWork() {
        String account = binding.etAccount.getText().toString();
        String password = binding.etEditPwd.getText().toString();
        netWorkServer.login(account, password).enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                // Links the analytics profile to the returned user id.
                MobclickAgent.onProfileSignIn(response.body().get_id());
                userInfo = response.body();
                SPHelper.saveLoginStatus(true);
                // The saved account prefills the field the next time this screen opens.
                SPHelper.saveLastAccount(binding.etAccount.getText().toString());
                SPHelper.saveUserInfo(response.body());
                Intent it = new Intent();
                it.setAction("login_success_broadcast");
                sendBroadcast(it);
                // Hands the caller the "_Akey" from the user info just stored.
                setResult(RESULT_OK, new Intent().putExtra("_Akey", userInfo.get_Akey()));
                finish();

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(loginReceiver);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
