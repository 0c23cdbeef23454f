// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

/** Sends a plugin's results back to the page callback of one exec call. */
public class CallbackContext {

    private final String callbackId;
    private final CordovaWebView webView;

    CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        // Forwards every result, while Cordova drops those after a finishing one.
        webView.sendPluginResult(pluginResult, callbackId);
    }
}
