/*
 * Holds one article as parsed from the server, with fields named after the JSON's snake_case keys,
 * plus two fields set only on the client. Likes, collections and comment counts can be changed in
 * place through setters, while the rest stays as parsed. Identity is the id alone: equals and
 * hashCode read only id, so an article whose counts or flags changed still matches its copy in a
 * list or set.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;

/**
 * An article. deleteFlag and index are set on the client only.
 */
public class ArticleEntity implements Serializable {
    private long id;
    private String title;
    private String img;
    private String short_content;
    private String category;
    private String publish_time;
    /**
     * like_num and liked, like collect_num and collected, have separate setters, so a toggle has
     * to update both the flag and its count.
     */
    private int like_num;
    private int collect_num;
    private int comment_num;
    private boolean liked;
    private boolean collected;
    private boolean reviewing;
    private String content_url;
    private String share_url;
    private String share_title;
    private String share_content;
    private String share_img;
    /**
     * This field is not part of equals or hashCode, so marking an article deleted does not change
     * how it is found in a collection.
     */
    private boolean deleteFlag;
    private int index;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getCategory() {
        return category;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isReviewing() {
        return reviewing;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Articles are equal when their ids are.
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null and gives false, and an instance of a subclass
        // with the same id counts as equal.
        return obj instanceof ArticleEntity && ((ArticleEntity) obj).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does: id 5 gives 5, and id
        // 2^32 gives 1 (upper word 1 XOR lower word 0).
        return (int) (id ^ (id >>> 32));
    }
}
