/*
 * Holds a page of VideoEntity items with a total page count, an error slot and a recommend flag,
 * each behind a plain accessor pair.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class VideoListEntity {


    private ArrayList<VideoEntity> datas ;
    private int total_pages ;

    public ArrayList<VideoEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<VideoEntity> datas) {
        this.datas = datas;
    }

    private NetError error;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    /**
     * Defaults to false until set. Because the getter uses the is prefix, JavaBean-style tools see
     * this as a boolean property named recommend.
     */
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
