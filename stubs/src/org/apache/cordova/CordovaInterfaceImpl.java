// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * What plugins see of their host activity. The page hooks are called by the web view's clients;
 * hosts override them.
 */
public class CordovaInterfaceImpl {

    protected Activity activity;
    protected CordovaPlugin activityResultCallback;

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivityResultCallback(CordovaPlugin plugin) {
        // This stub just replaces any earlier plugin, unlike Cordova, which first sends that
        // earlier plugin RESULT_CANCELED before switching.
        activityResultCallback = plugin;
    }

    /** Starts an activity whose result goes to the plugin (see onActivityResult). */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        setActivityResultCallback(command);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            activityResultCallback = null;
            throw e;
        }
    }

    /** Hands a result to the plugin that asked for it; the host activity calls this. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin callback = activityResultCallback;
        if (callback == null) {
            return false;
        }
        activityResultCallback = null;
        callback.onActivityResult(requestCode, resultCode, intent);
        return true;
    }

    /** Messages from the web view, e.g. "onReceivedError" with errorCode, description and url. */
    public Object onMessage(String id, Object data) {
        // This always returns null and ignores "exit"; Cordova's version finishes the activity
        // when the id is "exit".
        return null;
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
