/*
 * Reads the first-launch flags from SPHelper into inherited fields, then opens BTGuideActivity on
 * the first launch or BTWelcomeActivity after that, and finishes at once, so Back never returns
 * here.
 */
package com.zalratec.guest.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.SPHelper;

public class BTStartActivity extends BTBaseActivity {

    private Intent it;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The daily flag is stored for the base class; only isFirstLaunched chooses the target.
        isFirstLaunchedDay = SPHelper.isFirstLaunchedDaily();
        isFirstLaunched = SPHelper.isFirstLaunched();
        jumpToNextActivity();
    }

    /**
     * 跳转到下一个Activity
     */
    private void jumpToNextActivity() {
        if (isFirstLaunched) {
            it = new Intent(this, BTGuideActivity.class);
        } else {
            it = new Intent(this, BTWelcomeActivity.class);
        }
        startActivity(it);
        finish();
    }
}
