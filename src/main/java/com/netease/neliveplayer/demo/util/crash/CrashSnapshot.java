/*
 * Builds the text of one crash log: key:value header lines for count, time, the uncaught flag,
 * package and version, device, and Android release with SDK level, then a blank line and the stack
 * trace.
 */
package com.netease.neliveplayer.demo.util.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Text of a crash log. Its first line is "count:<n>", which CrashSaver reads back.
 */
class CrashSnapshot {

    static String snapshot(Context context, boolean uncaught, String time, String stackTrace, int count) {
        StringBuilder sb = new StringBuilder();
        // count must stay the first line, since the log is read back by that line.
        sb.append("count:").append(count).append('\n');
        sb.append("time:").append(time).append('\n');
        sb.append("uncaught:").append(uncaught).append('\n');
        sb.append("app:").append(context.getPackageName()).append(' ').append(versionName(context)).append('\n');
        sb.append("device:").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("android:").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append('\n').append(stackTrace);
        return sb.toString();
    }

    /**
     * An unknown package gives an empty version, leaving only a trailing space after the package
     * name.
     */
    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
