// Stand-in for the Zoom SDK (a meeting service, not served).
package us.zoom.sdk;

public interface MeetingServiceListener {
    /** meetingEvent is one of MeetingService.MEETING_EVENT_*. */
    void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode);
}
