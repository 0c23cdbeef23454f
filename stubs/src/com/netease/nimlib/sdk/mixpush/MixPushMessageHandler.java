// Stand-in for the NetEase IM push clients (Xiaomi/Huawei push services, not served): nothing is pushed.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** A push notification was clicked; true if handled. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
