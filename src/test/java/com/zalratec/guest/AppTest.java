package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.NetWorkServer;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.PhotoSelectActivity;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.zalratec.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Runs the app as its host does: the manifest's ZalratecApplication against the replacement server
 * from stubs/ (surefire sets zalratec.base_url to it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureStarted(Integer.getInteger("stub.port"));
    }

    /**
     * SPHelper keeps the first Application's preferences in a static field, which outlives the
     * test; forgetting it gives the next test's Application fresh stored state.
     */
    @After
    public void forgetStoredState() throws Exception {
        // Answers still on their way belong to this test: let them arrive before the next one.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) org.robolectric.util.ReflectionHelpers
                .getField(java.lang.reflect.Proxy.getInvocationHandler(server()), "this$0")).callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        Field sp = SPHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
    }

    /** Lets the main looper and the server's answers (OkHttp's threads) run until done holds. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the activity that an earlier screen asked for, as the system would. */
    protected static <T extends Activity> T follow(Intent intent, Class<T> type) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static NetWorkServer server() {
        return NetWorkUtils.getInstance(false).getNetWorkServer();
    }

    /**
     * Creates an account (a mobile number or an email) on the server, as the sign-up screen does, and logs
     * it in through the server (not stored in the app).
     */
    protected static UserInfoEntity signUp(String account, String password) throws Exception {
        return signUp(account, password, "");
    }

    protected static UserInfoEntity signUp(String account, String password, String nickname) throws Exception {
        boolean email = account.contains("@");
        String code = server().getCaptcha(null, account, "signup").execute().body().getCode();
        server().signup("", email ? "" : account, email ? account : "", password, code, nickname, "").execute();
        return server().login(account, password).execute().body();
    }

    /** Signs up, logs in through the server and stores the user as BTLoginActivity does. */
    protected static UserInfoEntity loggedIn(String account, String password) throws Exception {
        return loggedIn(account, password, "");
    }

    protected static UserInfoEntity loggedIn(String account, String password, String nickname) throws Exception {
        UserInfoEntity user = signUp(account, password, nickname);
        BTBaseActivity.userInfo = user;
        SPHelper.saveLoginStatus(true);
        SPHelper.saveLastAccount(account);
        SPHelper.saveUserInfo(user);
        return user;
    }

    /** The screens now taking the action take it only from senders that hold the app's own permission. */
    protected static void assertReceiversGuarded(String action, int screens) {
        int guarded = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(action) && com.zalratec.guest.Manifest.permission.RECEIVE_MSG.equals(w.broadcastPermission)) {
                guarded++;
            }
        }
        assertEquals(screens, guarded);
    }

    /** A mobile number no test has used yet. */
    protected static String newMobile() {
        return String.format("139%08d", (int) (System.nanoTime() % 100000000L));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lays the screen out tall enough that every list row exists and no list can scroll. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 6000);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Runs SelectPicActivity through its library menu and the picker; returns its result. */
    protected static Intent pickFromLibrary(Intent ask, String... files) throws Exception {
        SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class, ask).setup().get();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menus)).getChildAt(1).performClick();
        grant(select, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent picker = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(files))));
        waitFor(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        return shadowOf(select).getResultIntent();
    }

    /** Answers the screen's pending permission request with a grant. */
    protected static void grant(Activity activity, String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        int[] granted = new int[permissions.length];
        activity.onRequestPermissionsResult(code, permissions, granted);
    }

    /** Pulls a list up past its end, which asks for the next page. */
    protected static void swipeUp(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    protected static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) {
        return ReflectionHelpers.getField(layout, "mListener");
    }
}
