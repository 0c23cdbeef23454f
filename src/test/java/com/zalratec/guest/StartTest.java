/*
 * Follows app start-up under Robolectric: BTStartActivity sends a first launch to the guide and
 * later launches to the welcome screen, whose version check against StubServer chooses between
 * going on to the main screen and an update dialog. Each test sets the first-launch flag and the
 * server's current version before building activities, and restores version 1 in a finally block
 * so later tests see it. laterLaunch, updateDialog and nextOf wait on the looper and on dialogs so
 * timers and server replies finish before the checks.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalratec.btopbase.BTApplication;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.guest.ui.BTGuideActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.BTStartActivity;
import com.zalratec.guest.ui.BTWelcomeActivity;
import com.zalratec.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The start, first launch through the guide, later launches through the version check. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() throws Exception {
        SPHelper.setFirstLaunched(true); // SPHelper's preferences outlive a test
        BTStartActivity start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        // follow takes the intent the start screen started and turns it into the guide activity.
        BTGuideActivity guide = follow(shadowOf(start).getNextStartedActivity(), BTGuideActivity.class);
        // The enter button shows on the fourth page.
        ((ViewPager) guide.findViewById(R.id.content)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_enter_app).getVisibility());
        guide.findViewById(R.id.tv_enter_app).performClick();
        BTMainActivity main = follow(shadowOf(guide).getNextStartedActivity(), BTMainActivity.class);
        assertNotNull(main.findViewById(android.R.id.content));

        // A later launch goes through the welcome screen and the version check.
        start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        // No flag is reset here, so passing through the guide has already cleared first launch and
        // this start goes to the welcome screen.
        BTWelcomeActivity welcome = follow(shadowOf(start).getNextStartedActivity(), BTWelcomeActivity.class);
        // nextOf lets the welcome screen's timers and version check run until it starts the main
        // screen.
        follow(nextOf(welcome), BTMainActivity.class);
    }

    @Test
    public void newerVersionAsksToUpdateAndConfirmingDownloadsAndInstalls() throws Exception {
        // Version 2 on the server is taken as newer and raises the update dialog.
        StubServer.setCurrentVersion(2);
        try {
            BTWelcomeActivity welcome = laterLaunch();
            Dialog dialog = updateDialog(null);
            assertEquals(welcome.getString(R.string.btmain_welcome_update), text(dialog, R.id.tv_dialog_title));
            // The message follows welcome.isZh, so the check holds in either language.
            assertEquals(welcome.isZh ? "修复了一些问题" : "Bug fixes", text(dialog, R.id.tv_dialog_message));
            // Confirming closes the dialog and leads to a storage permission request.
            dialog.findViewById(R.id.tv_dialog_positive).performClick();
            assertFalse(dialog.isShowing());

            // The system asks for the storage permission; granted, the file is fetched and installed.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(welcome).getNextStartedActivity().getAction());
            // Robolectric does not answer permission requests, so the test grants the permission
            // and calls onRequestPermissionsResult itself with the request's own code.
            ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            // nextOf waits until the download is written to guest.apk in the downloads folder and
            // the install intent starts: ACTION_VIEW, the package-archive type, a FileProvider uri
            // under the app's authority, and a read grant so the installer can open the file.
            Intent install = nextOf(welcome);
            File apk = new File(welcome.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "guest.apk");
            assertTrue(apk.length() > 0);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(FileProvider.getUriForFile(welcome, "com.zalratec.guest.fileprovider", apk), install.getData());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            StubServer.setCurrentVersion(1);
        }
    }

    @Test
    public void forcibleUpdateCannotBeSkippedOtherAnswersGoOn() throws Exception {
        try {
            // A forcible update: cancel shows the note and the dialog stays.
            StubServer.setCurrentVersion(3, true);
            BTWelcomeActivity welcome = laterLaunch();
            Dialog dialog = updateDialog(null);
            dialog.findViewById(R.id.tv_dialog_negative).performClick();
            assertEquals(welcome.getString(R.string.btmain_welcome_force_note), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            // After the refused cancel, three seconds of looper time still start no activity.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(shadowOf(welcome).getNextStartedActivity());

            // Otherwise cancel goes on to the main screen.
            StubServer.setCurrentVersion(3);
            welcome = laterLaunch();
            // The old forcible dialog is still showing, so it is passed in to make updateDialog
            // wait for the new one.
            dialog = updateDialog(dialog);
            dialog.findViewById(R.id.tv_dialog_negative).performClick();
            assertFalse(dialog.isShowing());
            follow(shadowOf(welcome).getNextStartedActivity(), BTMainActivity.class);

            // An older version on the server goes on without a dialog.
            StubServer.setCurrentVersion(0);
            follow(nextOf(laterLaunch()), BTMainActivity.class);
        } finally {
            StubServer.setCurrentVersion(1);
        }

        // So does a check that fails (no server at the address).
        String url = BTApplication.BASE_URL;
        // Nothing answers at this address, so the check fails; each change of BASE_URL is followed
        // by getInstance(true), and the finally undoes both so later tests use the address that
        // was in force.
        BTApplication.BASE_URL = "http://127.0.0.1:9/";
        NetWorkUtils.getInstance(true);
        try {
            follow(nextOf(laterLaunch()), BTMainActivity.class);
        } finally {
            BTApplication.BASE_URL = url;
            NetWorkUtils.getInstance(true);
        }
    }

    /** A launch after the first: BTStartActivity to BTWelcomeActivity. */
    private static BTWelcomeActivity laterLaunch() {
        // Clears the flag each time, so the launch takes the welcome path whatever an earlier test
        // left stored.
        SPHelper.setFirstLaunched(false);
        BTStartActivity start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        return follow(shadowOf(start).getNextStartedActivity(), BTWelcomeActivity.class);
    }

    /** The update dialog shown after the one before (still showing if it was forcible). */
    private static Dialog updateDialog(Dialog before) throws Exception {
        // Accepts only a CustomDialog that is showing and is not the one passed in; with null, any
        // showing CustomDialog will do.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the screen starts, letting its timers run. */
    private static Intent nextOf(Activity activity) throws Exception {
        // A one-slot array lets the lambda hand its intent out, since it cannot assign a local;
        // each check advances two seconds so splash timers can fire before the next look.
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Reads a TextView's text from a dialog, for the dialog checks in this class.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
