// Stand-in for the NetEase live player SDK's storage helper (not served): paths on external storage.
package com.netease.neliveplayer.util.storage;

import android.os.Environment;

import java.io.File;

/**
 * Files live in NELivePlayer/<type folder>/ on external storage.
 */
public class StorageUtil {
    private static final String ROOT = "NELivePlayer";

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The file's path; its folder may not exist yet. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), type.dir);
        return new File(dir, fileName).getAbsolutePath();
    }
}
