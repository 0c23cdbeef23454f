/*
 * Summarises a circle for lists and search: id, name, description, image and membership state. It
 * implements SearchAble, and the plain name getter supplies the getName that interface needs. Only
 * followCount and follow have setters, so joining or leaving is shown by changing these two fields
 * in place.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * A circle. follow: the user has joined it, joinDays ago.
 */
public class CircleBriefInfo implements Serializable, SearchAble {
    private long id;
    private String name;
    private String desc;
    private String img_url;
    private int followCount;
    private boolean follow;
    private int joinDays;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getJoinDays() {
        return joinDays;
    }
}
