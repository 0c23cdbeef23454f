/*
 * Models one feed post in a circle: its author, text, attached images, like and comment counts and
 * the first comments, with nested Owner and CommentEntity types for authors and comments.
 * Attachments reuse UpLoadResultEntity.ImageData, so each image has a thumbnail url and a preview
 * url. Only the like state and the circle link can be changed after parsing.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

/**
 * A feed posted in a circle. createTime is in milliseconds.
 */
public class CircleDataInfo {
    private long id;
    private Owner owner;
    private long createTime;
    private String content;
    /**
     * This list is null rather than empty when the JSON omits the key, and so is comments, so
     * check for null before iterating either one.
     */
    private ArrayList<UpLoadResultEntity.ImageData> attachments;
    /**
     * likeCount and liked have separate setters, and setLikeCount does not touch liked, so a like
     * toggle has to update both.
     */
    private int likeCount;
    private int commentCount;
    private boolean liked;
    private ArrayList<CommentEntity> comments;
    private CircleBriefInfo circleBriefInfo;

    public long getId() {
        return id;
    }

    public Owner getOwner() {
        return owner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<UpLoadResultEntity.ImageData> getAttachments() {
        return attachments;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public ArrayList<CommentEntity> getComments() {
        return comments;
    }

    public CircleBriefInfo getCircleBriefInfo() {
        return circleBriefInfo;
    }

    public void setCircleBriefInfo(CircleBriefInfo circleBriefInfo) {
        this.circleBriefInfo = circleBriefInfo;
    }

    /**
     * The user who wrote a feed or comment.
     */
    public static class Owner {
        /**
         * Holds only an avatar and a nickname, with no id, so two Owner objects can't be told
         * apart by identity.
         */
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * A comment on a feed. toOwner is the author of the comment it replies to, or null.
     */
    public static class CommentEntity {
        private long commentId;
        private long feedId;
        private Owner owner;
        private Owner toOwner;
        private String content;
        private NetError error;

        public long getCommentId() {
            return commentId;
        }

        public long getFeedId() {
            return feedId;
        }

        public Owner getOwner() {
            return owner;
        }

        public Owner getToOwner() {
            return toOwner;
        }

        public String getContent() {
            return content;
        }
    }
}
