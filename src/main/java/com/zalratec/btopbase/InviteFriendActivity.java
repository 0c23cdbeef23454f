/*
 * Invite screen that sends an invitation to an email address or phone number typed by the user,
 * for either a live room or a circle as chosen by the invite_type extra. Tapping the invite button
 * validates the text and, if it passes, shows a confirmation dialog. Confirming calls doInvite,
 * which sends the matching request with the stored access key and the id extra. On success it
 * shows a message, sets RESULT_OK and finishes; any typing hides the error label.
 */
package com.zalratec.btopbase;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalratec.btopbase.databinding.BtbaseInviteActivityBinding;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopbase.view.CustomDialog;

import retrofit2.Response;

public class InviteFriendActivity extends BTBaseActivity {
    /**
     * Values of the invite_type extra; any other value, including the default 0, makes doInvite
     * send nothing.
     */
    public static final int LIVE_ROOM_INVITE = 1;
    public static final int CIRCLE_INVITE = 2;
    private BtbaseInviteActivityBinding binding;
    private CustomDialog dialog;
    private int type;
    /**
     * Target id from the intent; sent as text for a live room but parsed as a long for a circle.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btbase_invite_activity);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog is built once here and shown again on each valid tap.
        initDialog();
        binding.tvInviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation only picks between the dialog and an error message; the request runs
                // after confirmation.
                if (StringHelper.isEmailOrPhone(binding.etAccount.getText().toString())) {
                    dialog.show();
                } else {
                    showMsg(R.string.btbase_invite_account_error);
                }
            }
        });
        type = getIntent().getIntExtra("invite_type", 0);
        id = getIntent().getStringExtra("id");

        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error label, whatever was typed.
                binding.tvError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initDialog() {
        dialog = new CustomDialog.Builder(this)
                .setMessage(R.string.btbase_invite_msg)
                .setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.btbase_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // doInvite only enqueues an asynchronous call, so the dialog is dismissed
                        // before any response arrives.
                        doInvite();
                        dialog.dismiss();
                    }
                })
                .create();
    }

    private void doInvite() {
        switch (type) {
            case LIVE_ROOM_INVITE:
                // Only onSuccess is overridden here; other outcomes use OnNetworkResponse's own
                // handling.
                netWorkServer.shareLiveRoom(SPHelper.get_Akey(), id, binding.etAccount.getText().toString()).enqueue(new OnNetworkResponse<Object>(this) {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        showMsg(R.string.btbase_invite_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case CIRCLE_INVITE:
                // Requires id to be a decimal number: Long.valueOf throws NumberFormatException
                // otherwise, for example on "abc" or a missing id.
                netWorkServer.inviteFriend(SPHelper.get_Akey(), Long.valueOf(id), binding.etAccount.getText().toString()).enqueue(new OnNetworkResponse<Object>(this) {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        showMsg(R.string.btbase_invite_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
        }
    }
}
