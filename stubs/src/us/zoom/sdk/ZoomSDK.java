// Stand-in for the Zoom SDK (a meeting service, not served): initialization is checked locally.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * initialize succeeds for a non-empty key and secret and reports its result on the main looper.
 */
public class ZoomSDK {
    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_ILLEGAL_APP_KEY_OR_SECRET = 1;

    private static ZoomSDK instance;
    private MeetingService meetingService;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public void initialize(Context context, String appKey, String appSecret, String webDomain,
                           final ZoomSDKInitializeListener listener) {
        final int result;
        // Only emptiness is checked, so a wrong but non-empty key and secret succeed here, while
        // the real SDK authenticates them with Zoom.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            result = ERROR_ILLEGAL_APP_KEY_OR_SECRET;
        } else {
            result = ERROR_SUCCESS;
            if (meetingService == null) {
                meetingService = new MeetingService();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onZoomSDKInitializeResult(result, 0);
            }
        });
    }

    public boolean isInitialized() {
        return meetingService != null;
    }

    /** Null until initialized. */
    public MeetingService getMeetingService() {
        return meetingService;
    }
}
