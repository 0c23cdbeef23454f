/*
 * Drives the Me tab's screens under Robolectric against the test server reached through server().
 * Each test logs a fresh account in, clicks from the main screen into a sub-screen, and checks
 * both the views and what the server then stores. Robolectric does not run a screen started for a
 * result by itself. So each one is built from its captured intent with follow, driven by clicks
 * and typing, and its result is handed back by hand through deliver or receiveResult. pick answers
 * SelectPicActivity's library request with temporary files, and toasts and SPHelper's stored
 * values are the main checks.
 */
package com.zalratec.guest;

import static com.zalratec.guest.LoginJobsTest.click;
import static com.zalratec.guest.LoginJobsTest.meTab;
import static com.zalratec.guest.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.module.MessageSummaryEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.zalratec.btopusercenter.ui.BTChangeEmailActivity;
import com.zalratec.btopusercenter.ui.BTChangeLanguageActivity;
import com.zalratec.btopusercenter.ui.BTChangePhoneActivity;
import com.zalratec.btopusercenter.ui.BTEditNameActivity;
import com.zalratec.btopusercenter.ui.BTFeedbackActivity;
import com.zalratec.btopusercenter.ui.BTMessageActivity;
import com.zalratec.btopusercenter.ui.BTMessageDetailActivity;
import com.zalratec.btopusercenter.ui.BTSecurityActivity;
import com.zalratec.btopusercenter.ui.BTSettingActivity;
import com.zalratec.btopusercenter.ui.BTUserInfoActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.webcontain.BTTitleWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The Me tab's user info, security, settings, feedback and messages. */
public class UserCenterJobsTest extends AppTest {

    /** Goes through SelectPicActivity's library choice with these pictures; returns its result. */
    private static Intent pick(IntentForResult request, int count) throws Exception {
        // The read permission is granted before the chooser starts, so the library entry goes on
        // to its picker and no permission request is left waiting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectPicActivity select = follow(request.intent, SelectPicActivity.class);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menus)).getChildAt(1).performClick();
        // This is the library picker that SelectPicActivity started; its intent is needed to
        // answer it below.
        IntentForResult library = shadowOf(select).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // createTempFile gives every file a distinct name in the app's cache folder. Writing
            // that name into the file keeps the contents different too, so two pictures never look
            // alike.
            File f = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(("picture " + f.getName()).getBytes());
            }
            paths.add(f.getAbsolutePath());
        }
        // The paths go back under "picker_result" as the picker's answer. SelectPicActivity then
        // finishes, and its own result intent is what the caller passes on to the screen that
        // asked for pictures.
        shadowOf(select).receiveResult(library.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", paths));
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    /**
     * Copies the result code and intent that from set when it finished into to's result callback,
     * for the request to had started. Call it only after from has finished; until then its result
     * is not set yet.
     */
    private static void deliver(Activity to, IntentForResult request, Activity from) {
        shadowOf(to).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Changes the avatar and the nickname from the user info screen, then logs in again to see
     * that both reached the server.
     */
    @Test
    public void profilePictureAndNickname() throws Exception {
        String mobile = newMobile();
        loggedIn(mobile, "secret1");
        BTMainActivity main = meTab();
        click(main, R.id.user_info);
        BTUserInfoActivity info = follow(shadowOf(main).getNextStartedActivity(), BTUserInfoActivity.class);

        click(info, R.id.user_photo);
        IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        // The picture chosen through pick goes straight back to the info screen, which starts the
        // upload.
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, pick(request, 1));
        // The upload runs in the background, so the test waits until the stored user info holds an
        // avatar. A "/files/" part in the value shows it is a server address and not the local
        // temporary path.
        waitFor(() -> SPHelper.getUserInfo().getProfile().getAvatar() != null);
        String avatar = SPHelper.getUserInfo().getProfile().getAvatar();
        assertTrue(avatar, avatar.contains("/files/"));

        click(info, R.id.user_nickname);
        request = shadowOf(info).getNextStartedActivityForResult();
        BTEditNameActivity edit = follow(request.intent, BTEditNameActivity.class);
        // Saving with no nickname typed only shows the error toast, and the screen stays open.
        click(edit, R.id.tv_save);
        assertEquals(edit.getString(R.string.btuser_edit_error_note), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_nickname, "Kiri");
        click(edit, R.id.tv_save);
        // The save goes to the server first, and the screen finishes only when the answer arrives.
        // Copying its result before then would pass no result on.
        waitFor(edit::isFinishing);
        deliver(info, request, edit);
        // The new name shows both on the info screen and, through the stored user info, in the
        // main screen's header.
        assertEquals("Kiri", text(info, R.id.tv_user_nickname));
        assertEquals("Kiri", text(main, R.id.tv_user_name));

        // A fresh login returns the server's record, which proves the changes were stored remotely
        // and not just in local preferences.
        UserInfoEntity stored = server().login(mobile, "secret1").execute().body();
        assertEquals("Kiri", stored.getNickname());
        assertEquals(avatar, stored.getProfile().getAvatar());
    }

    @Test
    public void changeEmailAndPhone() throws Exception {
        // The email is built from the new mobile number, so it is as unique per run as the number
        // is. The second number becomes the phone after the change.
        String mobile = newMobile(), email = "safe" + mobile + "@example.com", newMobile = newMobile();
        loggedIn(mobile, "secret1");
        BTMainActivity main = meTab();
        click(main, R.id.account_safe);
        BTSecurityActivity security = follow(shadowOf(main).getNextStartedActivity(), BTSecurityActivity.class);
        assertEquals(mobile, text(security, R.id.tv_phone));

        click(security, R.id.rl_email);
        IntentForResult request = shadowOf(security).getNextStartedActivityForResult();
        BTChangeEmailActivity changeEmail = follow(request.intent, BTChangeEmailActivity.class);
        // An address without a dotted domain is refused with a toast before any verification code
        // is asked for.
        type(changeEmail, R.id.et_edit_phone, "kiri@example");
        click(changeEmail, R.id.tv_get_verification);
        assertEquals(changeEmail.getString(R.string.btuser_email_error), ShadowToast.getTextOfLatestToast());
        type(changeEmail, R.id.et_edit_phone, email);
        // enterCode fills in a valid code, so the save that follows is accepted.
        enterCode(changeEmail, email);
        click(changeEmail, R.id.tv_save);
        waitFor(changeEmail::isFinishing);
        deliver(security, request, changeEmail);
        assertEquals(email, text(security, R.id.tv_email));

        click(security, R.id.rl_phone);
        request = shadowOf(security).getNextStartedActivityForResult();
        BTChangePhoneActivity changePhone = follow(request.intent, BTChangePhoneActivity.class);
        assertEquals(changePhone.getString(R.string.btuser_phone_key, mobile), text(changePhone, R.id.tv_current_phone));
        type(changePhone, R.id.et_edit_phone, newMobile);
        // Saving with a number but no code gives the empty-field toast and sends nothing.
        click(changePhone, R.id.tv_save);
        assertEquals(changePhone.getString(R.string.btuser_pwd_param_empty_note), ShadowToast.getTextOfLatestToast());
        enterCode(changePhone, newMobile);
        click(changePhone, R.id.tv_save);
        waitFor(changePhone::isFinishing);
        deliver(security, request, changePhone);
        assertEquals(newMobile, text(security, R.id.tv_phone));

        // Logging in by the new email with the unchanged password works only if the server stored
        // the email. The record then shows both new values.
        UserInfoEntity stored = server().login(email, "secret1").execute().body();
        assertEquals(email, stored.getEmail());
        assertEquals(newMobile, stored.getMobile());
    }

    /** Asks for the code on the screen, then reads a fresh one as the user would from the message. */
    private static void enterCode(Activity screen, String account) throws Exception {
        // The get-code button starts with this label. Once the request has gone through, the label
        // changes, so the code is read only after the server has issued one.
        String idle = screen.getString(R.string.btuser_phone_get);
        click(screen, R.id.tv_get_verification);
        waitFor(() -> !idle.equals(text(screen, R.id.tv_get_verification)));
        // The code is read from the server for this account under the "bind" type, where a user
        // would read it from the message they received.
        type(screen, R.id.et_edit_verification, server().getCaptcha("", account, "bind").execute().body().getCode());
    }

    /**
     * Built through controllers and not follow, so that when a language change recreates a screen,
     * get() returns the new instance. This lets the test see the recreated settings and main
     * screens.
     */
    @Test
    public void settingsLanguagePagesAndLogout() throws Exception {
        loggedIn(newMobile(), "secret1");
        ActivityController<BTMainActivity> main = Robolectric.buildActivity(BTMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BTMainActivity.class).putExtra("index", 4)).setup();
        click(main.get(), R.id.iv_setting);
        ActivityController<BTSettingActivity> settings = Robolectric.buildActivity(BTSettingActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        BTSettingActivity english = settings.get();
        // A fresh install's stored language is English, and the about page's address carries that
        // language.
        assertEquals("en", SPHelper.getLanguageSetting());
        click(english, R.id.rl_about_us);
        Intent page = shadowOf(english).getNextStartedActivity();
        assertEquals(BTTitleWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.site.example/index/about_app?_lang=en", page.getStringExtra("url"));

        // Saving without a choice changes nothing.
        click(english, R.id.rl_language);
        BTChangeLanguageActivity language = follow(shadowOf(english).getNextStartedActivity(), BTChangeLanguageActivity.class);
        // Saving before picking a language just closes the screen and leaves the stored language
        // as it was.
        click(language, R.id.tv_save);
        assertTrue(language.isFinishing());
        assertEquals("en", SPHelper.getLanguageSetting());

        click(english, R.id.rl_language);
        language = follow(shadowOf(english).getNextStartedActivity(), BTChangeLanguageActivity.class);
        click(language, R.id.iv_language_zh);
        click(language, R.id.tv_save);
        // Picking Chinese stores "zh" at once. The settings screen is then recreated, which the
        // wait detects as a different instance.
        assertEquals("zh", SPHelper.getLanguageSetting());
        waitFor(() -> settings.get() != english);
        BTSettingActivity chinese = settings.get();
        // Both recreated screens now show their Chinese texts. The privacy page's address carries
        // "zh" as well as the page type.
        assertEquals("设置", text(chinese, R.id.title));
        assertEquals("我的", text(main.get(), R.id.mine_bar_text));
        click(chinese, R.id.rl_privacy);
        page = shadowOf(chinese).getNextStartedActivity();
        assertEquals("https://www.site.example/index/terms_app?_lang=zh&type=private", page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        // Logging out closes settings and clears the login state. The main screen's name field
        // then falls back to the login prompt.
        click(chinese, R.id.tv_logout);
        assertTrue(chinese.isFinishing());
        assertFalse(SPHelper.isLogin());
        assertEquals("登录 / 注册", text(main.get(), R.id.tv_user_name));
    }

    /**
     * Fills the feedback picture grid up to its limit, then walks the submit checks in the order
     * the screen applies them.
     */
    @Test
    public void feedbackWithPicturesAndContact() throws Exception {
        loggedIn(newMobile(), "secret1");
        BTMainActivity main = meTab();
        click(main, R.id.feed_back);
        BTFeedbackActivity feedback = follow(shadowOf(main).getNextStartedActivity(), BTFeedbackActivity.class);
        // The grid's last cell is the add-picture cell. With no pictures yet, it is the only cell.
        GridView grid = feedback.findViewById(R.id.gv_photo_list);

        IntentForResult request = addPictureCell(feedback, grid);
        // With nothing picked, the picker may return up to 9 pictures.
        assertEquals(9, request.intent.getIntExtra("max_value", 0));
        shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, pick(request, 2));
        // Two pictures plus the add cell make 3 cells.
        assertEquals(3, grid.getAdapter().getCount());
        request = addPictureCell(feedback, grid);
        // The allowance shrinks by what is already there: 9 − 2 = 7.
        assertEquals(7, request.intent.getIntExtra("max_value", 0));
        // Picking 7 more brings the total to 9, the limit.
        shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, pick(request, 7));
        // Drains the started-for-result queue, so a null from the next addPictureCell can only
        // mean that tap started nothing.
        while (shadowOf(feedback).getNextStartedActivityForResult() != null) {
            // Forgets the screens started earlier.
        }
        // At 9 pictures, tapping the last cell starts no picker and shows the limit toast instead.
        assertNull(addPictureCell(feedback, grid));
        assertEquals(feedback.getString(R.string.btuser_feedback_pic_limit_note), ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_suggest, "The map does not load.");
        type(feedback, R.id.et_contact, "kiri@example");
        click(feedback, R.id.tv_submit);
        // The checks come in order: the feedback type first, then the contact. A missing type is
        // reported even though the contact is also malformed.
        assertEquals(feedback.getString(R.string.btuser_feedback_type_empty_note), ShadowToast.getTextOfLatestToast());
        click(feedback, R.id.rb_use_problem);
        click(feedback, R.id.tv_submit);
        // The malformed contact is reported next, and the screen stays open so the user can
        // correct it.
        assertEquals(feedback.getString(R.string.btuser_feedback_contact_error_note), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_contact, "kiri@example.com");
        click(feedback, R.id.tv_submit);
        // A valid submit finishes the screen, shows the success toast and clears the saved
        // feedback draft.
        waitFor(feedback::isFinishing);
        // The answer takes the screen's progress dialog down.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(feedback.getString(R.string.btuser_feedback_success_note), ShadowToast.getTextOfLatestToast());
        assertEquals("", SPHelper.getFeedbackBackup());
    }

    /**
     * Builds a fresh view for the last adapter position, passing null so no view is reused, and
     * clicks its picture. Returns the picker request it started, or null if the tap started none.
     */
    private static IntentForResult addPictureCell(BTFeedbackActivity feedback, GridView grid) {
        int last = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(last, null, grid).findViewById(R.id.iv_content_pic).performClick();
        return shadowOf(feedback).getNextStartedActivityForResult();
    }

    /**
     * Sends two invitations from one account to another, then checks the message summary, the
     * request list and the server's read state.
     */
    @Test
    public void messagesByType() throws Exception {
        // The first login only creates the friend account. The second login leaves the test signed
        // in as the receiver.
        UserInfoEntity friend = loggedIn(newMobile(), "secret1");
        String mobile = newMobile();
        UserInfoEntity me = loggedIn(mobile, "secret1");
        server().inviteFriend(friend.get_Akey(), 1, mobile).execute();
        server().inviteFriend(friend.get_Akey(), 2, mobile).execute();

        BTMainActivity main = meTab();
        click(main, R.id.iv_msg);
        BTMessageActivity summary = follow(shadowOf(main).getNextStartedActivity(), BTMessageActivity.class);
        // The summary loads in the background. The wait ends once the request badge shows the two
        // invitations.
        waitFor(() -> "2".equals(text(summary, R.id.tv_request_msg_unread)));
        assertTrue(text(summary, R.id.tv_request_msg).contains("Wellington"));
        // The system badge shows its own count. The comment badge is hidden because there are no
        // comments.
        assertEquals("1", text(summary, R.id.tv_system_msg_unread));
        assertTrue(text(summary, R.id.tv_system_msg).startsWith("Welcome"));
        assertEquals(View.GONE, summary.findViewById(R.id.tv_comment_msg_unread).getVisibility());

        // Opening a category hides its badge at once, before the detail list loads.
        click(summary, R.id.rl_request_msg);
        assertEquals(View.GONE, summary.findViewById(R.id.tv_request_msg_unread).getVisibility());
        BTMessageDetailActivity requests = follow(shadowOf(summary).getNextStartedActivity(), BTMessageDetailActivity.class);
        assertEquals(requests.getString(R.string.msg_request), text(requests, R.id.title));
        ListView list = requests.findViewById(R.id.lv_msg);
        // Waiting for the adapter means a count of 0 below reflects a loaded list and not one
        // still loading.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Rows follow the order the invitations were sent.
        assertTrue(row(list, 0).contains("Wellington"));
        assertTrue(row(list, 1).contains("Auckland"));
        // Opening the list also marks the requests read on the server, so the summary there
        // reports none unread.
        MessageSummaryEntity after = server().getMessageSummary(me.get_Akey()).execute().body();
        assertEquals(0, after.getRequire_unread());

        click(summary, R.id.rl_comment_msg);
        BTMessageDetailActivity comments = follow(shadowOf(summary).getNextStartedActivity(), BTMessageDetailActivity.class);
        ListView none = comments.findViewById(R.id.lv_msg);
        waitFor(() -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getCount());
    }

    /**
     * Builds the row view for that position directly from the adapter and returns its info text.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_msg_info)).getText().toString();
    }
}
