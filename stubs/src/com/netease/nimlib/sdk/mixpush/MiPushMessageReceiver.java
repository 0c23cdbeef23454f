// Stand-in for the NetEase IM push clients (Xiaomi/Huawei push services, not served): nothing is pushed.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver of Xiaomi push messages; none arrive here. */
public class MiPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
