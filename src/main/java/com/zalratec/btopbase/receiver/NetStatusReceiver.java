/*
 * Keeps the static BTBaseActivity.netStatus in step with connectivity broadcasts, storing the
 * active network's type name, or "error" when there is no active network.
 */
package com.zalratec.btopbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zalratec.btopbase.BTBaseActivity;

public class NetStatusReceiver extends BroadcastReceiver {
    private final String TAG = "BTop::" + getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String status = "error";
        // getActiveNetworkInfo returns null when no network is connected, which leaves status as
        // "error".
        if (networkInfo != null) {
            status = networkInfo.getTypeName();
        }
        Log.d(TAG, "onReceive: " + status);
        BTBaseActivity.netStatus = status;
    }
}
