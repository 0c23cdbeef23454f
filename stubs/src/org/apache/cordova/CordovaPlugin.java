// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

/** Base of the plugins that res/xml/config.xml declares as features. */
public abstract class CordovaPlugin {

    public CordovaInterfaceImpl cordova;

    /** Runs an action the page asked for; returns false for an unknown action. */
    public abstract boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException;

    /** Result of an activity started with cordova.startActivityForResult(this, ...). */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
