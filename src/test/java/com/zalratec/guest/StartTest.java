package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalratec.guest.ui.BTGuideActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.BTStartActivity;
import com.zalratec.guest.ui.BTWelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** J1: the start, first launch through the guide, later launches through the version check. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToTheMainScreen() throws Exception {
        BTStartActivity start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        BTGuideActivity guide = follow(shadowOf(start).getNextStartedActivity(), BTGuideActivity.class);
        guide.findViewById(R.id.tv_enter_app).performClick();
        BTMainActivity main = follow(shadowOf(guide).getNextStartedActivity(), BTMainActivity.class);
        assertNotNull(main.findViewById(android.R.id.content));

        // A later launch goes through the welcome screen and the version check.
        start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        BTWelcomeActivity welcome = follow(shadowOf(start).getNextStartedActivity(), BTWelcomeActivity.class);
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            next[0] = shadowOf(welcome).getNextStartedActivity();
            return next[0] != null;
        });
        follow(next[0], BTMainActivity.class);
    }
}
