/*
 * Draws a popup bar with play/pause, elapsed and total time and a full-screen toggle over the
 * bottom edge of an NEVideoView. The view attaches itself through setMediaPlayer and calls show,
 * hide and updatePausePlay as playback changes. A main-thread Handler runs two posted tasks: one
 * hides the bar SHOW_TIMEOUT after the last show, the other refreshes the time once a second while
 * the bar is showing. Each constructor replaces the static mWindow, so the latest controller owns
 * the popup.
 */
package com.netease.neliveplayer.demo.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.neliveplayer.demo.R;

import java.util.Locale;

/**
 * Play/pause button, playing time and full-screen button in a popup over the bottom of the video
 * view. It hides itself SHOW_TIMEOUT ms after it was shown or last used.
 */
public class NEMediaController extends FrameLayout {
    private static final int SHOW_TIMEOUT = 3000;

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    /** The window of the latest controller. */
    public static PopupWindow mWindow;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NEVideoView player;
    private final ImageButton playPause;
    private final ImageButton scale;
    private final TextView time;
    private boolean showing;
    private boolean fullScreen;
    private OnShownListener onShownListener;
    private OnHiddenListener onHiddenListener;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Reschedules itself only while showing; show posts it only when the bar was hidden and hide
     * removes it, so at most one copy is pending.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateTime();
            if (showing) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public NEMediaController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);
        playPause = (ImageButton) findViewById(R.id.mediacontroller_play_pause);
        scale = (ImageButton) findViewById(R.id.mediacontroller_scale);
        time = (TextView) findViewById(R.id.mediacontroller_time);
        // Toggles playback, then calls show to restart the hide timer so the bar stays up while it
        // is used.
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                show();
            }
        });
        scale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips full screen; the orientation change itself comes from the status listener
                // reached through player.onPlayModeChange.
                changeVideoScalingMode(!fullScreen);
                show();
            }
        });
        mWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void setMediaPlayer(NEVideoView player) {
        this.player = player;
    }

    public void setOnShownListener(OnShownListener l) {
        onShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        onHiddenListener = l;
    }

    /**
     * Switches between full screen and the normal view, and tells the video view's status
     * listener to change the play mode.
     */
    public void changeVideoScalingMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        scale.setImageResource(fullScreen
                ? R.drawable.mediacontroller_scale_out : R.drawable.mediacontroller_scale_in);
        if (player != null) {
            player.onPlayModeChange();
        }
    }

    boolean isShowing() {
        return showing;
    }

    /** Shows the controls over the bottom of the video view (once it is on screen). */
    void show() {
        // A view with no window token is not attached, so nothing is shown and no hide timer is
        // set.
        if (player == null || player.getWindowToken() == null) {
            return;
        }
        // Each call restarts the 3000 ms countdown, even when the bar is already showing.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, SHOW_TIMEOUT);
        if (showing) {
            return;
        }
        updatePausePlay();
        // Measures the bar at the video's exact width with free height, so getMeasuredHeight can
        // be used to place it.
        measure(MeasureSpec.makeMeasureSpec(player.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        player.getLocationInWindow(location);
        mWindow.setWidth(player.getWidth());
        // The y value puts the bar's bottom on the video's bottom: a video at top 100 with height
        // 600 and a bar 80 high gives y = 100 + 600 − 80 = 620.
        mWindow.showAtLocation(player, Gravity.NO_GRAVITY, location[0],
                location[1] + player.getHeight() - getMeasuredHeight());
        showing = true;
        handler.post(progressRunnable);
        if (onShownListener != null) {
            onShownListener.onShown();
        }
    }

    void hide() {
        // Both tasks are removed even when the bar is hidden, so any hide call cancels a pending
        // timer.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        if (!showing) {
            return;
        }
        mWindow.dismiss();
        showing = false;
        if (onHiddenListener != null) {
            onHiddenListener.onHidden();
        }
    }

    void updatePausePlay() {
        playPause.setImageResource(player != null && player.isPlaying()
                ? R.drawable.mediacontroller_pause : R.drawable.mediacontroller_play);
        updateTime();
    }

    private void updateTime() {
        long duration = player == null ? 0 : player.getDuration();
        // A live stream has no duration and shows no time.
        if (duration <= 0) {
            time.setVisibility(View.INVISIBLE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(format(player.getCurrentPosition()) + " / " + format(duration));
        }
    }

    /**
     * Drops the milliseconds and shows minutes:seconds with minutes uncapped; 3725000 ms gives
     * 3725 s, shown as 62:05.
     */
    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
