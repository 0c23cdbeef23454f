// Stand-in for the Zoom SDK (a meeting service, not served): joining is checked locally.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * joinMeeting accepts a meeting number of 9 to 11 digits and then reports connecting and
 * connected to the listeners on the main looper; any other number is refused with no event.
 */
public class MeetingService {
    public static final int MEETING_EVENT_CONNECTED = 0;
    public static final int MEETING_EVENT_CONNECTING = 1;
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 1;

    private final List<MeetingServiceListener> listeners = new ArrayList<>();

    MeetingService() {
    }

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public int joinMeeting(Context context, String meetingNo, String displayName, String password,
                           JoinMeetingOptions options) {
        if (meetingNo == null || !meetingNo.matches("\\d{9,11}")) {
            return MEETING_ERROR_INVALID_ARGUMENTS;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // A valid number always reaches connected here without contacting any server, unlike the
        // real SDK.
        handler.post(event(MEETING_EVENT_CONNECTING));
        handler.post(event(MEETING_EVENT_CONNECTED));
        return MEETING_ERROR_SUCCESS;
    }

    private Runnable event(final int meetingEvent) {
        return new Runnable() {
            @Override
            public void run() {
                for (MeetingServiceListener l : new ArrayList<>(listeners)) {
                    l.onMeetingEvent(meetingEvent, MEETING_ERROR_SUCCESS, 0);
                }
            }
        };
    }
}
