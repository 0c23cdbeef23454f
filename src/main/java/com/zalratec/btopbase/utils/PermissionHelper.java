/*
 * Static helpers for Android runtime permissions: checking whether every permission in a set is
 * granted, requesting them, and reading the result of the request.
 */
package com.zalratec.btopbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {

    public static boolean checkPermission(Context context, String[] permissions) {
        //6.0以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void showRequestPermissionDialog(Context context, String[] permissions, int requestCode) {
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static boolean isPermissionRequestGrant(int[] grantResults) {
        // An empty result array means the request was interrupted, so it counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
