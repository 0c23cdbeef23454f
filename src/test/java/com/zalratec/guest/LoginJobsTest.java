/*
 * Drives the login, sign-up, forgotten-password, set-password and country-picker screens against
 * the stub server. Small helpers build the main screen on its Me tab, type into fields and tap
 * views; each test then follows the intent a screen started into the next one and checks toasts,
 * activity results and the login state SPHelper stores. Accounts that must already exist are
 * created through signUp, not through the screens. Several tests end by building a request through
 * the server interface without sending it, to check that the password is left out of the URL.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.BTCountryListActivity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTForgetPwdActivity;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.btoplogin.ui.BTSetPwdActivity;
import com.zalratec.guest.ui.BTMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Log in from the Me tab, sign up, forgotten password, set password with a chosen country code. */
public class LoginJobsTest extends AppTest {

    static BTMainActivity meTab() {
        // The extra index 4 starts the main screen on the tab that shows the user entry.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), BTMainActivity.class).putExtra("index", 4);
        return Robolectric.buildActivity(BTMainActivity.class, it).setup().get();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * waitFor with a condition that is already true idles the main looper once and returns, so
     * only work already queued runs; server answers need awaitToast or a real condition.
     */
    static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static void awaitToast(String expected) throws Exception {
        // Waits as long as waitFor allows, 200 rounds of 25 ms (about five seconds), for the
        // latest toast to match.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private BTLoginActivity loginFromMeTab(BTMainActivity main) throws Exception {
        click(main, R.id.user_info);
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // The Me tab opens the login screen with request code 31.
        assertEquals(31, next.requestCode);
        return follow(next.intent, BTLoginActivity.class);
    }

    @Test
    public void logInFromTheMeTab() throws Exception {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        BTMainActivity main = meTab();
        // Logged out, the name label shows the login prompt.
        assertEquals(main.getString(R.string.btuser_user_login), text(main, R.id.tv_user_name));
        BTLoginActivity login = loginFromMeTab(main);

        click(login, R.id.tv_login_button);
        assertEquals(login.getString(R.string.btlogin_login_account_hit), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "kiri@example");
        click(login, R.id.tv_login_button);
        // An account containing @ is checked as an email; this one is rejected after a single
        // idle, so no server answer is involved.
        assertEquals(login.getString(R.string.btlogin_email_error), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_edit_pwd, "wrong12");
        click(login, R.id.tv_login_button);
        // A wrong password maps to the fourth entry (index 3) of error_msg, and the user stays
        // logged out.
        awaitToast(login.getResources().getStringArray(R.array.error_msg)[3]);
        assertFalse(SPHelper.isLogin());

        type(login, R.id.et_edit_pwd, "secret1");
        click(login, R.id.tv_login_button);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // On success the screen returns RESULT_OK with the stored user's _Akey as an extra.
        assertEquals(SPHelper.getUserInfo().get_Akey(), shadowOf(login).getResultIntent().getStringExtra("_Akey"));
        assertTrue(SPHelper.isLogin());
        assertEquals(mobile, SPHelper.getLastAccount());
        // The main screen's label now shows the account that logged in.
        assertEquals(mobile, text(main, R.id.tv_user_name));
        // The password goes in the request body, not in the address.
        assertFalse(server().login(mobile, "secret1").request().url().toString().contains("secret1"));
    }

    @Test
    public void signUpFromTheLoginScreen() throws Exception {
        String mobile = newMobile();
        BTLoginActivity login = loginFromMeTab(meTab());
        type(login, R.id.et_account, mobile);
        click(login, R.id.tv_signup);
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        // page_type 2 opens the shared screen for sign-up; the typed account is carried over.
        assertEquals(2, next.intent.getIntExtra("page_type", 0));
        BTForgetPwdActivity signUp = follow(next.intent, BTForgetPwdActivity.class);
        assertEquals(mobile, text(signUp, R.id.et_account));

        click(signUp, R.id.tv_get_verification);
        // The stub's code fills the field with six characters and the send button stops taking
        // taps during the countdown.
        waitFor(() -> text(signUp, R.id.et_edit_verification).length() == 6);
        assertFalse(signUp.findViewById(R.id.tv_get_verification).isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second later the countdown shows 59.
        assertEquals(signUp.getString(R.string.btlogin_reset_wait, 59), text(signUp, R.id.tv_get_verification));

        type(signUp, R.id.et_new_pwd, "secret1");
        type(signUp, R.id.et_confirm_pwd, "secret2");
        click(signUp, R.id.tv_confirm_button);
        assertEquals(signUp.getString(R.string.btlogin_reset_pwd_differ_error), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.et_confirm_pwd, "secret1");
        click(signUp, R.id.tv_confirm_button);
        // Matching passwords still fail until the privacy box is ticked.
        assertEquals(signUp.getString(R.string.btlogin_privacy_error), ShadowToast.getTextOfLatestToast());

        click(signUp, R.id.cb_privacy);
        click(signUp, R.id.tv_confirm_button);
        // A successful sign-up finishes both screens and logs the new account in.
        waitFor(() -> signUp.isFinishing() && login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SPHelper.isLogin());
        assertEquals(mobile, SPHelper.getUserInfo().getMobile());
        // request() builds the request without sending it, so only the URL is checked here.
        assertFalse(server().signup("", mobile, "", "secret1", "123456", "", "").request().url().toString().contains("secret1"));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        // A fresh number keeps the email unused on the shared server.
        String email = "forgot" + newMobile() + "@example.com";
        signUp(email, "oldpass1");
        BTLoginActivity login = loginFromMeTab(meTab());
        type(login, R.id.et_account, email);
        click(login, R.id.tv_forget_pwd);
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        // page_type 1 opens the same screen for a forgotten password.
        assertEquals(1, next.intent.getIntExtra("page_type", 0));
        BTForgetPwdActivity forgot = follow(next.intent, BTForgetPwdActivity.class);

        click(forgot, R.id.tv_get_verification);
        waitFor(() -> text(forgot, R.id.et_edit_verification).length() == 6);
        type(forgot, R.id.et_new_pwd, "new12");
        type(forgot, R.id.et_confirm_pwd, "new12");
        click(forgot, R.id.tv_confirm_button);
        // "new12" fails the length check; "newpass1" is accepted below.
        assertEquals(forgot.getString(R.string.btlogin_reset_pwd_length_error), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_new_pwd, "newpass1");
        type(forgot, R.id.et_confirm_pwd, "newpass1");
        click(forgot, R.id.tv_confirm_button);
        waitFor(forgot::isFinishing);
        // The result is handed to the login screen by hand, as the system would deliver it; the
        // screen then fills the account field with the email.
        shadowOf(login).receiveResult(next.intent, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        assertEquals(email, text(login, R.id.et_account));

        type(login, R.id.et_edit_pwd, "oldpass1");
        click(login, R.id.tv_login_button);
        // The old password now gets the same wrong-password error as above.
        awaitToast(login.getResources().getStringArray(R.array.error_msg)[3]);
        type(login, R.id.et_edit_pwd, "newpass1");
        click(login, R.id.tv_login_button);
        waitFor(login::isFinishing);
        assertEquals(email, SPHelper.getUserInfo().getEmail());
        assertFalse(server().forgetPwd("", email, "newpass1", "123456").request().url().toString().contains("newpass1"));
    }

    @Test
    public void setPasswordWithTheChosenCountryCode() throws Exception {
        BTCountryListActivity countries = Robolectric.buildActivity(BTCountryListActivity.class).setup().get();
        ListView list = countries.findViewById(R.id.lv_country);
        type(countries, R.id.et_search, "zeal");
        // The list filters on every text change; these counts come from the app's own country
        // list.
        assertEquals(1, list.getAdapter().getCount());
        type(countries, R.id.et_search, "atlantis");
        assertEquals(2, list.getAdapter().getCount());
        type(countries, R.id.et_search, "New Zealand");
        // Tapping the one remaining row picks it and finishes the picker.
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(countries.isFinishing());
        assertEquals("64", SPHelper.getCountryCode());
        String areaCode = shadowOf(countries).getResultIntent().getStringExtra("area_code");
        // The stored code is the bare "64", while the result extra carries "+64".
        assertEquals("+64", areaCode);

        String mobile = newMobile();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), BTSetPwdActivity.class)
                .putExtra("type", 1).putExtra("value", mobile).putExtra("area_code", areaCode);
        BTSetPwdActivity setPwd = Robolectric.buildActivity(BTSetPwdActivity.class, it).setup().get();
        // The header shows the area code and the number it was given.
        assertEquals(setPwd.getString(R.string.btlogin_reset_phone, "+64", mobile), text(setPwd, R.id.tv_phone));
        // The code was sent before this screen opened, as its countdown on entry says.
        type(setPwd, R.id.et_edit_verification, server().getCaptcha(areaCode, mobile, "signup").execute().body().getCode());
        type(setPwd, R.id.et_new_pwd, "secret1");
        type(setPwd, R.id.et_confirm_pwd, "secret9");
        click(setPwd, R.id.tv_reset_button);
        // Mismatched passwords are rejected before any request is made.
        assertEquals(setPwd.getString(R.string.btlogin_reset_pwd_differ_error), ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_confirm_pwd, "secret1");
        click(setPwd, R.id.tv_reset_button);
        waitFor(setPwd::isFinishing);
        assertTrue(SPHelper.isLogin());
        // Setting the password logs the new account in with its mobile number.
        assertEquals(mobile, SPHelper.getUserInfo().getMobile());
    }
}
