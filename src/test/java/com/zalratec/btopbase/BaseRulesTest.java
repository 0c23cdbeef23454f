/*
 * Checks the base layer's shared behaviour inside Robolectric. answer feeds a parsed JSON body
 * straight into an OnNetworkResponse hosted by a CommitInputActivity and records which callback
 * ran. The other tests drive SPHelper and Router directly and inspect what the shadows recorded.
 * The expectations fix how an error code picks its branch, what code 0 does to the stored login,
 * and how Router passes a bundle on.
 */
package com.zalratec.btopbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** The rules the base layer's jobs rest on (the manifest's application set up): server error codes, the stored login, the router. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    private CommitInputActivity activity;
    /**
     * Index 0 marks onSuccess and index 1 marks onNoDataError; JUnit makes a new instance per
     * test, so both start false in every test.
     */
    private final boolean[] called = new boolean[2];

    @Before
    public void setUp() {
        // Installs a send proxy that does nothing before the activity is built and set up; the
        // activity then serves as the context for callbacks, toasts and started screens.
        CommitInputActivity.setSendProxy(msg -> { });
        activity = Robolectric.buildActivity(CommitInputActivity.class).setup().get();
    }

    private void answer(String json) {
        OnNetworkResponse<Object> callback = new OnNetworkResponse<Object>(activity) {
            @Override
            public void onSuccess(Response<Object> response) {
                called[0] = true;
            }

            @Override
            public void onNoDataError() {
                called[1] = true;
            }
        };
        // No Call object is passed, only the parsed response; idling the main looper afterwards
        // runs anything the callback posted, such as a toast or an activity start.
        callback.onResponse(null, Response.success(new Gson().fromJson(json, Object.class)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorCodesPickTheirBranch() {
        answer("{\"datas\":[]}");
        assertTrue(called[0]);

        // Code 2 is expected to reach onNoDataError with no toast. Code 3 shows the app's own note
        // at index 3 of error_msg instead of the server text. An unknown code such as 99 shows the
        // server message as it is.
        answer("{\"error\":{\"code\":2,\"message\":\"none\"}}");
        assertTrue(called[1]);
        assertNull(ShadowToast.getLatestToast());

        answer("{\"error\":{\"code\":3,\"message\":\"server text\"}}");
        String[] notes = activity.getResources().getStringArray(R.array.error_msg);
        assertEquals(notes[3], ShadowToast.getTextOfLatestToast());

        answer("{\"error\":{\"code\":99,\"message\":\"server text\"}}");
        assertEquals("server text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionClearsLoginAndOpensLogin() {
        SPHelper.saveUserInfo(new Gson().fromJson("{\"_id\":\"7\",\"_Akey\":\"key7\"}", UserInfoEntity.class));
        SPHelper.saveLoginStatus(true);

        // Code 0 is expected to log out, drop the stored key and open the login screen for result
        // with DEF_REQUEST_CODE.
        answer("{\"error\":{\"code\":0,\"message\":\"expired\"}}");

        assertFalse(SPHelper.isLogin());
        assertNull(SPHelper.getUserInfo().get_Akey());
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zalratec.btoplogin.ui.BTLoginActivity", next.intent.getComponent().getClassName());
        assertEquals(OnNetworkResponse.DEF_REQUEST_CODE, next.requestCode);
    }

    @Test
    public void storedLoginGivesTheKeyOnlyWhileLoggedIn() {
        SPHelper.saveUserInfo(new Gson().fromJson("{\"_id\":\"7\",\"_Akey\":\"key7\",\"nickname\":\"Ann\"}", UserInfoEntity.class));
        SPHelper.saveLoginStatus(true);
        assertEquals("key7", SPHelper.get_Akey());
        assertEquals("Ann", SPHelper.getUserInfo().getNickname());

        // After logging out the key reads back as null but the stored id still reads back, so of
        // these only get_Akey depends on the login status.
        SPHelper.saveLoginStatus(false);
        assertNull(SPHelper.get_Akey());
        assertEquals("7", SPHelper.get_id());
    }

    @Test
    public void routerHandsItsBundleOnAsExtras() {
        Router.sharedRouter().map("btop://test/edit", BTEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "Name");
        Router.sharedRouter().openForResult("btop://test/edit", 12, bundle, activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, started.requestCode);
        assertEquals("Name", started.intent.getStringExtra("title"));

        // Opened without an activity, the start goes through the application context, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK set.
        Router.sharedRouter().open("btop://test/edit", bundle);
        Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Name", fromApp.getStringExtra("title"));
        assertTrue((fromApp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
