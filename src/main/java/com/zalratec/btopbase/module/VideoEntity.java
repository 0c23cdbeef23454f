/*
 * A video for lists and search: id, name, preview image, playback url, view count and whether the
 * user collected it. Its name getter supplies what SearchAble needs, and only collected can change
 * after parsing.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

public class VideoEntity implements Serializable, SearchAble {
    private long id;
    private String name;
    private String preUrl;
    /** Playback address. */
    private String url;
    private int viewCount;
    private boolean collected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
