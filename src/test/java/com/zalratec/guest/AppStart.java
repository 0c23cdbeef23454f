/*
 * Walks the first launch from the start screen through the guide to the main screen, building each
 * activity from the intent the previous one started, and saves a picture of each screen with
 * shoot. Drawing runs in Robolectric's native graphics mode, so the PNG files hold real pixels.
 */
package com.zalratec.guest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalratec.guest.ui.BTGuideActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.BTStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Launches BTStartActivity, follows the app to
 * BTMainActivity and writes a PNG of each screen it passes through to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void run() throws Exception {
        BTStartActivity start = Robolectric.buildActivity(BTStartActivity.class).setup().get();
        shoot(start);
        BTGuideActivity guide = follow(shadowOf(start).getNextStartedActivity(), BTGuideActivity.class);
        shoot(guide);
        guide.findViewById(R.id.tv_enter_app).performClick();
        BTMainActivity main = follow(shadowOf(guide).getNextStartedActivity(), BTMainActivity.class);
        // The sleep lets later work queue up; the trivial waitFor then idles the main looper once
        // more so that work runs before the shot.
        waitFor(() -> false == main.isFinishing());
        Thread.sleep(500);
        waitFor(() -> true);
        shoot(main);
    }

    private static void shoot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 480 by 800, so every shot has the same
        // size; a second shot of the same class overwrites the earlier file.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
