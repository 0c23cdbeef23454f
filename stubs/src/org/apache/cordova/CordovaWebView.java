// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with the exec bridge: www/cordova.js calls _cordovaNative.exec, the named plugin runs
 * on the UI thread and its results go back to cordova.callbackFromNative.
 */
public class CordovaWebView {

    private final WebView webView;
    private final CordovaInterfaceImpl cordova;
    private final Map<String, String> pluginClasses;
    private final Map<String, CordovaPlugin> plugins = new HashMap<>();

    CordovaWebView(CordovaInterfaceImpl cordova, Map<String, String> pluginClasses) {
        this.cordova = cordova;
        this.pluginClasses = pluginClasses;
        webView = new WebView(cordova.getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                CordovaWebView.this.cordova.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CordovaWebView.this.cordova.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                JSONObject data = new JSONObject();
                try {
                    data.put("errorCode", errorCode);
                    data.put("description", description);
                    data.put("url", failingUrl);
                } catch (JSONException ignored) {
                }
                CordovaWebView.this.cordova.onMessage("onReceivedError", data);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                CordovaWebView.this.cordova.onReceivedTitle(view, title);
            }
        });
        webView.addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
    }

    public WebView getWebView() {
        return webView;
    }

    /** The engine is the view itself here (goBack). */
    public CordovaWebView getEngine() {
        // Cordova returns a separate CordovaWebViewEngine here; this stub returns itself, so the
        // engine offers only the methods shown in this class.
        return this;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void clearCache() {
        webView.clearCache(true);
    }

    void sendPluginResult(PluginResult result, String callbackId) {
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
                + (result.status == PluginResult.Status.OK) + "," + JSONObject.quote(result.message) + ","
                + result.keepCallback + ");";
        // Each result runs as its own script on the UI thread, whereas Cordova batches results
        // through a message queue.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript(js, null);
                } else {
                    webView.loadUrl("javascript:" + js);
                }
            }
        });
    }

    /** The plugin named by a config.xml feature, created on its first use. */
    private CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null && pluginClasses.containsKey(service)) {
            try {
                plugin = (CordovaPlugin) Class.forName(pluginClasses.get(service)).newInstance();
            } catch (Exception e) {
                Log.e(CordovaActivity.TAG, "cannot create plugin " + service, e);
                return null;
            }
            // Only the cordova field is set; Cordova's PluginManager also initializes each plugin
            // with the web view and preferences.
            plugin.cordova = cordova;
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /** Reached from the page as window._cordovaNative (public for the bridge's reflection). */
    public class ExposedJsApi {

        @JavascriptInterface
        public void exec(final String service, final String action, final String callbackId, final String arguments) {
            // Cordova checks a bridge secret and runs execute on the bridge thread that made the
            // call; this stub does no check and posts every call to the UI thread.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CallbackContext callback = new CallbackContext(callbackId, CordovaWebView.this);
                    CordovaPlugin plugin = getPlugin(service);
                    if (plugin == null) {
                        // Cordova reports these three failures with the statuses
                        // CLASS_NOT_FOUND_EXCEPTION, INVALID_ACTION and JSON_EXCEPTION; this stub
                        // sends all of them as ERROR with a message.
                        callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Class not found: " + service));
                        return;
                    }
                    try {
                        if (!plugin.execute(action, new JSONArray(arguments), callback)) {
                            callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Invalid action: " + action));
                        }
                    } catch (JSONException e) {
                        callback.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.getMessage()));
                    }
                }
            });
        }
    }
}
