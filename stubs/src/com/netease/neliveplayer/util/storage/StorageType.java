// Stand-in for the NetEase live player SDK's storage helper (not served): the kinds of files it writes.
package com.netease.neliveplayer.util.storage;

/**
 * Each type is a folder under the player's storage root.
 */
public enum StorageType {
    TYPE_LOG("log");

    final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }
}
