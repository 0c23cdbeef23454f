/*
 * Holds one article draft: category, title, body, save time and a list of images placed in the
 * text, plus an id and a deleted flag. The draft and its nested ImageText both implement
 * Serializable, so a draft can be written out together with its image list. Draft equality depends
 * on id alone, and image equality on path alone.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleDraftEntity implements Serializable {
    private ArticleClassifyEntity.ClassifyEntity classify;//分类
    private String title;//标题
    private String content;//内容
    private Long createTime;//保存时间
    /**
     * Null until set; nothing here creates an empty list.
     */
    private ArrayList<ImageText> imageTexts;
    /**
     * Defaults to false and only records a mark; setting it removes nothing from this object.
     */
    private boolean deletedFlag = false;
    /**
     * Stays -1 until setId is called.
     */
    private long id = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(boolean deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public ArrayList<ImageText> getImageTexts() {
        return imageTexts;
    }

    public void setImageTexts(ArrayList<ImageText> imageTexts) {
        this.imageTexts = imageTexts;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArticleClassifyEntity.ClassifyEntity getClassify() {
        return classify;
    }

    public void setClassify(ArticleClassifyEntity.ClassifyEntity classify) {
        this.classify = classify;
    }

    @Override
    public boolean equals(Object obj) {
        // Content is ignored: drafts with the same id are equal even if their titles differ, and
        // two drafts that both still hold -1 are equal too.
        return obj instanceof ArticleDraftEntity && ((ArticleDraftEntity) obj).getId() == id;
    }

    public static class ImageText implements Serializable {
        /**
         * Stored with the image but takes no part in equals.
         */
        public int start;
        public String path;

        public ImageText(int start, String path) {
            this.start = start;
            this.path = path;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares paths only, so the same file at two start positions counts as one image.
            // This object's path must be non-null, or the call throws.
            return obj instanceof ImageText && ((ImageText) obj).path.equals(path);
        }
    }
}
