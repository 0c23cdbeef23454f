/*
 * Shows the user's bound phone and email and opens a change screen for each, then refreshes the
 * shown value when that screen reports success. The phone screen is opened through the router with
 * the current mobile in a bundle. The email screen is opened directly with an intent that says
 * whether a verified email exists. Each launch carries its own request code, and onActivityResult
 * matches that code to pick which text view to update. The inherited userInfo is read during
 * onCreate and on every tap, so it must not be null while this screen lives.
 */
package com.zalratec.btopusercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopusercenter.R;

/**
 * Account security: shows the bound phone and email and opens the screens that change them.
 */
public class BTSecurityActivity extends BTBaseActivity {

    /**
     * Request codes that link each launched screen to its result in onActivityResult, so the two
     * values must stay distinct.
     */
    private final int CHANGE_PHONE = 1, CHANGE_EMAIL = 2;
    private TextView phoneTv, emailTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_security);
        ((TextView) findViewById(R.id.title)).setText(R.string.btuser_user_safe);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        phoneTv = (TextView) findViewById(R.id.tv_phone);
        phoneTv.setText(userInfo.getMobile());
        emailTv = (TextView) findViewById(R.id.tv_email);
        // The email is shown here whether or not it is verified; only the tap handler checks
        // verification.
        emailTv.setText(userInfo.getEmail());
        findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle it = new Bundle();
                it.putString("mobile", userInfo.getMobile());
                // Passing this activity makes the phone screen's result come back to
                // onActivityResult under CHANGE_PHONE.
                Router.sharedRouter().openForResult("btop://user/changePhone", CHANGE_PHONE, it, BTSecurityActivity.this);
            }
        });
        findViewById(R.id.rl_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a verified email counts as bound and is shown as the current one.
                boolean bound = !TextUtils.isEmpty(userInfo.getEmail()) && userInfo.getVerified() != null
                        && userInfo.getVerified().getEmail() != 0;
                Intent it = new Intent(BTSecurityActivity.this, BTChangeEmailActivity.class);
                if (bound) {
                    // An unverified email is left out, so the change screen gets bound=false and
                    // no current address.
                    it.putExtra("email", userInfo.getEmail());
                }
                it.putExtra("bound", bound);
                startActivityForResult(it, CHANGE_EMAIL);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves both values untouched. On RESULT_OK the extra is read
        // directly, so a missing extra makes getStringExtra return null and the field shows empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHANGE_PHONE) {
                phoneTv.setText(data.getStringExtra("mobile"));
            } else if (requestCode == CHANGE_EMAIL) {
                emailTv.setText(data.getStringExtra("email"));
            }
        }
    }
}
