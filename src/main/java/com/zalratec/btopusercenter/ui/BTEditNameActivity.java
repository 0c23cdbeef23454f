/*
 * Edits the account nickname. Save rejects an empty field; otherwise it calls updateUserInfo with
 * the new nickname and every other profile field copied unchanged from userInfo. On success it
 * stores the nickname locally, saves userInfo, broadcasts "login_status_update" and returns the
 * nickname to the caller as the "nickname" extra with RESULT_OK.
 */
package com.zalratec.btopusercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopusercenter.R;

import retrofit2.Response;

public class BTEditNameActivity extends BTBaseActivity {
    private EditText nickNameEt;
    private TextView cancelTv,saveTv,title;
    private String errorNote;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_edit_activity);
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
        title = (TextView) findViewById(R.id.title);
        saveTv = (TextView) findViewById(R.id.tv_save);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so a name made only of spaces passes.
                if (TextUtils.isEmpty(nickNameEt.getText().toString())) {
                    showMsg(errorNote);
                } else {
                    netWorkServer.updateUserInfo(
                            userInfo.get_Akey(),
                            nickNameEt.getText().toString(),
                            userInfo.getGender(),
                            userInfo.getBirthday(),
                            userInfo.getProfile() == null ? null : userInfo.getProfile().getAvatar(),
                            userInfo.getFirst_name(),
                            userInfo.getLast_name()
                    ).enqueue(new OnNetworkResponse<UserInfoEntity>(BTEditNameActivity.this) {
                        @Override
                        public void onSuccess(Response<UserInfoEntity> response) {
                            // Only the nickname changes locally; the response body is not read.
                            userInfo.setNickname(nickNameEt.getText().toString());
                            SPHelper.saveUserInfo(userInfo);
                            Intent intent = new Intent();
                            intent.setAction("login_status_update");
                            // Sent before finish, so listeners learn of the new name even though
                            // this screen closes.
                            sendBroadcast(intent);
                            Intent it=new Intent();
                            it.putExtra("nickname",nickNameEt.getText().toString());
                            setResult(Activity.RESULT_OK,it);
                            finish();
                        }
                    });

                }
            }
        });
        // Looked up after the save listener is attached, which works because the listener only
        // reads the field when tapped.
        nickNameEt = (EditText) findViewById(R.id.et_nickname);
        setText();
    }

    private void setText() {
        title.setText(resources.getString(R.string.btuser_edit_title));
        saveTv.setText(resources.getString(R.string.btuser_save));
        nickNameEt.setHint(R.string.btuser_edit_note);
        errorNote = resources.getString(R.string.btuser_edit_error_note);
    }
}
