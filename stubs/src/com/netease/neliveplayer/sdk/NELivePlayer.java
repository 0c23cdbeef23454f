// Stand-in for the NetEase live player SDK (a native player, not served): decodes nothing, it keeps
// the playback clock and reports the player's events.
package com.netease.neliveplayer.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;

/**
 * Opens a path, reports prepared, plays, pauses and completes. A network URL with a host counts as
 * readable (nothing is fetched); a file must exist and be readable, and an empty file cannot be
 * parsed. An rtmp stream is live: it has no duration and never completes. Any other source plays
 * for NOMINAL_DURATION ms. All events arrive on the main looper.
 */
public class NELivePlayer {
    public static final int NELP_ERROR_IO = -1004;
    public static final long NOMINAL_DURATION = 10 * 1000;

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        /** Returns true if handled; false (or no listener) makes the player report completion. */
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnVideoParseErrorListener {
        void onVideoParseError(NELivePlayer player);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnVideoParseErrorListener onVideoParseErrorListener;
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private long duration;
    /** Position when playback last started or paused, and the clock time it started. */
    private long position;
    private long startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            completed = true;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(NELivePlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnVideoParseErrorListener(OnVideoParseErrorListener l) {
        onVideoParseErrorListener = l;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                open();
            }
        });
    }

    private void open() {
        Uri uri = TextUtils.isEmpty(path) ? null : Uri.parse(path);
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null) {
            error();
            return;
        }
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(scheme == null ? path : uri.getPath());
            if (!file.isFile() || !file.canRead()) {
                error();
                return;
            }
            if (file.length() == 0) {
                if (onVideoParseErrorListener != null) {
                    onVideoParseErrorListener.onVideoParseError(this);
                }
                return;
            }
        } else if (TextUtils.isEmpty(uri.getHost())) {
            error();
            return;
        }
        duration = "rtmp".equals(scheme) ? 0 : NOMINAL_DURATION;
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    private void error() {
        boolean handled = onErrorListener != null && onErrorListener.onError(this, NELP_ERROR_IO, 0);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (completed) {
            completed = false;
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (duration > 0) {
            handler.postDelayed(completion, duration - position);
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** In ms; 0 for a live stream. */
    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
    }
}
