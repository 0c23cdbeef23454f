/*
 * Describes a home page tab: its id, name, icon url, whether it needs authorization, and the
 * TableContent entries listed under it. Each entry carries a title, the url of its content page,
 * and the share title, text, image and is_share flag used when that page is shared. Both levels
 * are Serializable, so a tab and its entries can be passed on as one object.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A home page column (tab) with its entries.
 */
public class InfoTableEntity implements Serializable {
    private long id;
    private String tab_name;
    private String imgUrl;
    private boolean needAuth;
    private ArrayList<TableContent> tab_list;

    public long getId() {
        return id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public ArrayList<TableContent> getTab_list() {
        return tab_list;
    }

    public static class TableContent implements Serializable {
        private String title;
        private String content_url;
        private String share_title;
        private String share_content;
        private String share_img;
        private int is_share;

        public String getTitle() {
            return title;
        }

        public String getContent_url() {
            return content_url;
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
}
