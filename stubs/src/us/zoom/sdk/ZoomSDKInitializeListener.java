// Stand-in for the Zoom SDK (a meeting service, not served).
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {
    /** errorCode 0 means success. */
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);
}
