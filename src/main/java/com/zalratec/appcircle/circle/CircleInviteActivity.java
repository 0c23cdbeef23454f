/*
 * Lets the user invite someone into a circle by phone number or email. The circle id comes from
 * the launching intent. The invite button checks the typed account and only then opens a
 * confirmation dialog, and confirming sends the invite request. A successful reply returns
 * RESULT_OK to the caller and closes the screen, while editing the account field hides the error
 * text view.
 */
package com.zalratec.appcircle.circle;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.databinding.CircleInviteActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopbase.view.CustomDialog;

import retrofit2.Response;

public class CircleInviteActivity extends BTBaseActivity {

    private CircleInviteActivityBinding binding;
    /**
     * Read from the "circle_id" extra in onCreate; if the extra is absent it stays 0, and 0 is
     * what gets sent with the invite.
     */
    private long circleId;
    /**
     * Built once by initDialog and reused for every invite attempt; it is shown only after the
     * account passes the email-or-phone check.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.circle_invite_activity);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog is created here, before any click can happen, so it already exists when the
        // invite button handler calls show().
        initDialog();

        binding.tvInviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断输入框内的字符串是不是手机或邮箱格式
                if (StringHelper.isEmailOrPhone(binding.etAccount.getText().toString())) {
                    dialog.show();
                } else {
                    showMsg(R.string.circle_invite_account_error);
                }
            }
        });

        circleId = getIntent().getLongExtra("circle_id", 0);

        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error view, so a message about the previous input does not
                // linger.
                binding.tvError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initDialog() {
        dialog = new CustomDialog.Builder(this).setMessage(R.string.circle_invite_msg)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.btbase_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account text is read inside doInvite at this moment, so the value
                        // sent is whatever the field holds when the user confirms.
                        doInvite();
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private void doInvite() {
        // The access key comes from SPHelper rather than the inherited userInfo. Only onSuccess is
        // overridden here; no failure handling is added in this activity.
        netWorkServer.inviteFriend(SPHelper.get_Akey(), circleId, binding.etAccount.getText().toString()).enqueue(new OnNetworkResponse<Object>(this) {
            @Override
            public void onSuccess(Response<Object> response) {
                showMsg(R.string.circle_invite_success);
                // RESULT_OK tells the launching screen that an invite went through, right before
                // this activity closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
