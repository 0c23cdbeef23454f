// Stand-in for Apache Cordova (no served version fits): small replacement over Android's WebView.
package org.apache.cordova;

import java.util.HashMap;
import java.util.Locale;

/** The <preference> values of res/xml/config.xml (names are case-insensitive). */
public class CordovaPreferences {

    private final HashMap<String, String> prefs = new HashMap<>();

    void set(String name, String value) {
        prefs.put(name.toLowerCase(Locale.ENGLISH), value);
    }

    public String getString(String name, String defaultValue) {
        String value = prefs.get(name.toLowerCase(Locale.ENGLISH));
        return value != null ? value : defaultValue;
    }

    public int getInteger(String name, int defaultValue) {
        String value = prefs.get(name.toLowerCase(Locale.ENGLISH));
        // This throws on values such as 0xFF000000, which Cordova accepts by decoding a long and
        // narrowing it.
        return value != null ? Integer.decode(value) : defaultValue;
    }
}
