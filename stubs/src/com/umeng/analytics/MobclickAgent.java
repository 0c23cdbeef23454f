// Stand-in for the Umeng analytics SDK (a tracking service that reports to a remote server, not
// usable here): the members the app calls, all doing nothing and sending or storing nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void openActivityDurationTrack(boolean open) {
    }
}
