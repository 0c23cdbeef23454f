// Stand-in for the Zoom SDK (a meeting service, not served).
package us.zoom.sdk;

/**
 * Switches for the meeting screen; the stand-in has no meeting screen, so they are only carried.
 */
public class JoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_meeting_end_message;
    public boolean no_audio;
    public boolean no_video;
}
