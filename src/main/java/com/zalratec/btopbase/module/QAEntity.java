/*
 * A question with its title, body, author, time, and reply and view counts. As a SearchAble it
 * reports its title as its name. Only replyCount has a setter, so a new answer can raise the count
 * in place.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * A question. addTime is in milliseconds.
 */
public class QAEntity implements Serializable, SearchAble {
    private long id;
    private String title;
    private String content;
    private UserInfoEntity fromUser;
    private long addTime;
    /**
     * The counts here are long, unlike the int counts of the other entities.
     */
    private long replyCount;
    private long browseCount;
    private NetError error;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public UserInfoEntity getFromUser() {
        return fromUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public long getBrowseCount() {
        return browseCount;
    }

    /**
     * Search results show the title.
     */
    @Override
    public String getName() {
        return title;
    }
}
