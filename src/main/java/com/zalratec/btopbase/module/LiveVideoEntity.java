/*
 * A replay video's name, snapshot image and original video url, with its timing fields. For
 * example, duration 125 is 2 min 5 s, and createTime can be passed straight to new
 * Date(createTime).
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * A replay video. createTime is in milliseconds, duration in seconds.
 */
public class LiveVideoEntity implements Serializable {
    private String videoName;
    private long createTime;
    private int duration;
    private String snapshotUrl;
    private String origUrl;

    public String getVideoName() {
        return videoName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getOrigUrl() {
        return origUrl;
    }
}
