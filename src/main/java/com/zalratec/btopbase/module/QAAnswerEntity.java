/*
 * An answer with its author, time, text, praise count, like state and comments, plus two fields
 * the client fills to show a shortened text. shouldShowShort starts true: the class has a
 * no-argument constructor, so Gson runs field initializers and the flag stays true unless the JSON
 * sets it. QuestionComment holds each comment with its author and, for replies, the user
 * addressed.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An answer to a question. shortContent and shouldShowShort are set on the client only.
 */
public class QAAnswerEntity implements Serializable {
    private long id;
    private UserInfoEntity fromUser;
    private long addTime;
    private String content;
    /**
     * praiseCount and liked have separate setters, so a like toggle has to update both.
     */
    private int praiseCount;
    private boolean liked;
    private ArrayList<QuestionComment> comments;
    /**
     * This stays null until setShortContent is called, so isShouldShowShort alone does not tell
     * whether a short text exists.
     */
    private String shortContent;
    private boolean shouldShowShort = true;
    private NetError error;

    public long getId() {
        return id;
    }

    public UserInfoEntity getFromUser() {
        return fromUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public ArrayList<QuestionComment> getComments() {
        return comments;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public boolean isShouldShowShort() {
        return shouldShowShort;
    }

    public void setShouldShowShort(boolean shouldShowShort) {
        this.shouldShowShort = shouldShowShort;
    }

    /**
     * A comment on an answer. toUser is null unless it replies to another comment.
     */
    public static class QuestionComment implements Serializable {
        private long id;
        private UserInfoEntity fromUser;
        private UserInfoEntity toUser;
        private long addTime;
        private String content;
        private NetError error;

        public long getId() {
            return id;
        }

        public UserInfoEntity getFromUser() {
            return fromUser;
        }

        public UserInfoEntity getToUser() {
            return toUser;
        }

        public long getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }
    }
}
