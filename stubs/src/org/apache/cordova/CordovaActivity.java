// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * An activity showing one CordovaWebView, with the preferences and plugins of res/xml/config.xml.
 */
public class CordovaActivity extends Activity {

    public static String TAG = "CordovaActivity";

    protected CordovaWebView appView;
    protected CordovaPreferences preferences;
    protected CordovaInterfaceImpl cordovaInterface;

    /** config.xml features: service name to plugin class. */
    private final HashMap<String, String> pluginClasses = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadConfig();
        super.onCreate(savedInstanceState);
        cordovaInterface = makeCordovaInterface();
    }

    private void loadConfig() {
        preferences = new CordovaPreferences();
        XmlResourceParser xml = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()));
        try {
            String feature = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (xml.getName().equals("preference")) {
                    preferences.set(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
                } else if (xml.getName().equals("feature")) {
                    feature = xml.getAttributeValue(null, "name");
                } else if (xml.getName().equals("param") && "android-package".equals(xml.getAttributeValue(null, "name"))) {
                    pluginClasses.put(feature, xml.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read config.xml", e);
        } finally {
            xml.close();
        }
    }

    /** The CordovaInterfaceImpl handed to plugins; hosts override it to get the page hooks. */
    protected CordovaInterfaceImpl makeCordovaInterface() {
        return new CordovaInterfaceImpl(this) {
            @Override
            public Object onMessage(String id, Object data) {
                return CordovaActivity.this.onMessage(id, data);
            }
        };
    }

    /** Creates the web view on first use and shows it as the content. */
    public void loadUrl(String url) {
        if (appView == null) {
            appView = new CordovaWebView(cordovaInterface, pluginClasses);
            setContentView(appView.getWebView());
        }
        appView.loadUrl(url);
    }

    /** A page failed to load: shows the errorUrl preference, or closes when there is none. */
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError " + errorCode + " " + description + " " + failingUrl);
        String errorUrl = preferences.getString("errorUrl", null);
        if (errorUrl != null && !errorUrl.equals(failingUrl)) {
            loadUrl(errorUrl);
        } else {
            // Closes with no error dialog, unlike Cordova, which first shows the description in an
            // alert.
            finish();
        }
    }

    public Object onMessage(String id, Object data) {
        if ("onReceivedError".equals(id)) {
            JSONObject d = (JSONObject) data;
            onReceivedError(d.optInt("errorCode"), d.optString("description"), d.optString("url"));
        }
        // Any other id, exit included, is ignored here, while Cordova's activity finishes on exit.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }
}
