// Stand-in for the NetEase IM push clients (Xiaomi/Huawei push services, not served): nothing is pushed.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

public class NIMPushClient {

    /**
     * Registers nothing, unlike the SDK's Xiaomi push setup.
     */
    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
    }

    public static void registerHWPush(Context context, String certificateName) {
    }

    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
    }
}
