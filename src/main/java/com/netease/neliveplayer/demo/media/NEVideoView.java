/*
 * Draws video on a SurfaceView that owns one NELivePlayer at a time and turns its callbacks into
 * status-listener events, controller refreshes and a buffering indicator. setVideoPath creates and
 * prepares the player; start and pause may be called before preparation ends, with
 * startWhenPrepared carrying a requested start until onPrepared. setMediaController links the
 * controller both ways, and a single tap through the exposed GestureDetector toggles it. After
 * release, start does nothing until a new path is set.
 */
package com.netease.neliveplayer.demo.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * Video surface driving one NELivePlayer. start() before the player is prepared starts it once
 * prepared. A tap (through getGestureDetector) shows or hides the media controller.
 */
public class NEVideoView extends SurfaceView {

    public interface OnVideoPlayStatusListener {
        void onCompletion();

        void onStart();

        void onPause();

        void onPlayModeChange();
    }

    private NELivePlayer player;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean paused;
    private boolean enableBackgroundPlay;
    private NEMediaController mediaController;
    private View bufferingIndicator;
    private NELivePlayer.OnPreparedListener onPreparedListener;
    private NELivePlayer.OnCompletionListener onCompletionListener;
    private NELivePlayer.OnErrorListener onErrorListener;
    private NELivePlayer.OnVideoParseErrorListener onVideoParseErrorListener;
    private OnVideoPlayStatusListener statusListener;
    private final GestureDetector gestureDetector;

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the down event, so the activity's onTouchEvent reports the touch as
                // handled.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap with no controller set does nothing but is still reported as handled.
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
                return true;
            }
        });
    }

    /** Buffering choice of the native player; the stand-in player does not buffer. */
    public void setBufferStrategy(int strategy) {
    }

    /** Decoder choice of the native player; the stand-in player does not decode. */
    public void setHardwareDecoder(boolean hardware) {
    }

    /** Media type hint of the native player; the stand-in player tells live streams by their path. */
    public void setMediaType(String mediaType) {
    }

    public void setEnableBackgroundPlay(boolean enable) {
        enableBackgroundPlay = enable;
    }

    public boolean isBackgroundPlayEnabled() {
        return enableBackgroundPlay;
    }

    public void setMediaController(NEMediaController controller) {
        // Links both ways so the controller can query and drive this view; a null controller
        // throws here.
        mediaController = controller;
        controller.setMediaPlayer(this);
    }

    /** Shown while the player prepares. */
    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnPreparedListener(NELivePlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnVideoParseErrorListener(NELivePlayer.OnVideoParseErrorListener l) {
        onVideoParseErrorListener = l;
    }

    public void setVideoStatusListener(OnVideoPlayStatusListener l) {
        statusListener = l;
    }

    /** Drops the current player and prepares a new one on path. */
    public void setVideoPath(String path) {
        // Releasing the previous player first keeps one player per view.
        if (player != null) {
            player.release();
        }
        // Reset so that start calls made before the new player is ready are deferred.
        prepared = false;
        player = new NELivePlayer();
        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer p) {
                // Marked prepared before the pending start runs, so start below reaches
                // player.start instead of deferring again.
                prepared = true;
                setBuffering(false);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(p);
                }
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer p) {
                if (statusListener != null) {
                    statusListener.onCompletion();
                }
                if (mediaController != null) {
                    mediaController.updatePausePlay();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(p);
                }
            }
        });
        player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer p, int what, int extra) {
                setBuffering(false);
                // The error counts as handled only if an outside listener exists and returns true.
                return onErrorListener != null && onErrorListener.onError(p, what, extra);
            }
        });
        player.setOnVideoParseErrorListener(new NELivePlayer.OnVideoParseErrorListener() {
            @Override
            public void onVideoParseError(NELivePlayer p) {
                setBuffering(false);
                if (onVideoParseErrorListener != null) {
                    onVideoParseErrorListener.onVideoParseError(p);
                }
            }
        });
        player.setDataSource(path);
        // The indicator is shown here and hidden on prepared, error or parse error.
        setBuffering(true);
        player.prepareAsync();
    }

    private void setBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void start() {
        // Cleared even when there is no player or the start is only deferred.
        paused = false;
        if (player == null) {
            return;
        }
        // For example, start right after setVideoPath only sets this flag; onPrepared then calls
        // start again, which plays and fires onStart.
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        startWhenPrepared = false;
        player.start();
        if (statusListener != null) {
            statusListener.onStart();
        }
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
    }

    public void pause() {
        paused = true;
        // Read before the clear below, because clearing cancels the deferred start and the value
        // is still needed to decide on events.
        boolean wasPending = startWhenPrepared;
        startWhenPrepared = false;
        // onPause and the controller refresh happen only when something stopped: a playing player
        // or a waiting start; a pause with neither only sets paused.
        if (isPlaying()) {
            player.pause();
        } else if (!wasPending) {
            return;
        }
        if (statusListener != null) {
            statusListener.onPause();
        }
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
    }

    /** True after pause() until the next start(). */
    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** Leaving the screen without background play: playback stops until start() is called again. */
    public void stopBackgroundPlay() {
        // Unlike pause, this leaves paused as it is and fires no status event.
        startWhenPrepared = false;
        if (isPlaying()) {
            player.pause();
        }
    }

    /** Leaving the screen with background play: the player keeps playing (it draws nothing anyway). */
    public void enterBackground() {
    }

    public void release() {
        // A second call finds player null and only resets the flags and hides again.
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
        setBuffering(false);
        // Hiding also cancels the controller's hide and time-refresh tasks.
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    /**
     * Called from the controller's changeVideoScalingMode and forwarded to the status listener,
     * which owns the orientation.
     */
    void onPlayModeChange() {
        if (statusListener != null) {
            statusListener.onPlayModeChange();
        }
    }
}
