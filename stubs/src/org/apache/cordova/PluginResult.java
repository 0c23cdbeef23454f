// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

/** A plugin's answer to one exec call. */
public class PluginResult {

    /**
     * Cordova has more statuses, such as NO_RESULT and INVALID_ACTION.
     */
    public enum Status { OK, ERROR }

    final Status status;
    final String message;
    boolean keepCallback;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    /** Keeps the page's callback registered for further results. */
    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }
}
