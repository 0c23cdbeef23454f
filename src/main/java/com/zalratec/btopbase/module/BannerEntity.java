/*
 * Describes one banner: the image to show, the title and the url it leads to, and the title, text
 * and image used when that page is shared. All fields are filled by deserialization and are only
 * read.
 */
package com.zalratec.btopbase.module;

/**
 * A home page banner. is_share 1 means the page can be shared.
 */
public class BannerEntity {
    private String img_url;
    private String title;
    private String url;
    private String share_title;
    private String share_content;
    private String share_img;
    private int is_share;

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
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

    public int getIs_share() {
        return is_share;
    }
}
