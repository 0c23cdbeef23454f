/*
 * Carries one list of articles together with a page count, a NetError and a recommend flag that
 * defaults to false and changes only through setRecommend.
 */
package com.zalratec.btopbase.module;

import java.io.Serializable;
import java.util.ArrayList;

public class ArticleListEntity implements Serializable {
    private int total_pages;
    private ArrayList<ArticleEntity> datas;
    /**
     * Starts null, like datas; setting one of the two never fills the other.
     */
    private NetError error;
    private boolean isRecommend = false;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public ArrayList<ArticleEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ArticleEntity> datas) {
        this.datas = datas;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }
}
