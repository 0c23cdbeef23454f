/*
 * Settings screen in which one onClick, switching on view id, handles back, the language screen,
 * two web pages and log-out. The log-out row is hidden unless SPHelper reports a login. The
 * about-us and privacy rows go through openWebPage, which builds a bundle holding a
 * language-specific url and a localized title and hands it to the router's web screen.
 */
package com.zalratec.btopusercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopusercenter.R;

/**
 * Settings: language, about us, privacy policy and, when logged in, log out.
 */
public class BTSettingActivity extends BTBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_setting);
        ((TextView) findViewById(R.id.title)).setText(R.string.btuser_setting_title);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        findViewById(R.id.rl_language).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        findViewById(R.id.rl_privacy).setOnClickListener(this);
        TextView logoutTv = (TextView) findViewById(R.id.tv_logout);
        logoutTv.setOnClickListener(this);
        // The listener stays attached, but a GONE view cannot be tapped, so log-out is reachable
        // only while logged in.
        if (!SPHelper.isLogin()) {
            logoutTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.rl_language) {
            startActivity(new Intent(this, BTChangeLanguageActivity.class));
        } else if (id == R.id.rl_about_us) {
            openWebPage(ABOUT_US_URL, R.string.btuser_setting_about);
        } else if (id == R.id.rl_privacy) {
            openWebPage(PRIVACY_URL, R.string.btuser_setting_privacy);
        } else if (id == R.id.tv_logout) {
            // Login data is cleared before the screen closes; no result is returned to the caller.
            cleanLoginInfo();
            finish();
        }
    }

    /**
     * The url's %1$s slot takes the app's language setting.
     */
    private void openWebPage(String url, int title) {
        Bundle it = new Bundle();
        // String.format fills the slot with the language setting. For example, a url ending in
        // "lang=%1$s" with setting "en" becomes "lang=en". A url without the slot is passed
        // through unchanged, because extra format arguments are ignored.
        it.putString("url", String.format(url, SPHelper.getLanguageSetting()));
        it.putString("title", resources.getString(title));
        Router.sharedRouter().open("btop://web/btTitleWebActivity", it, this);
    }
}
