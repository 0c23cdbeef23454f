/*
 * Wraps a page of LiveVideoEntity items with a total page count and an error slot, each behind a
 * plain accessor pair.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class LiveVideoListEntity {
    private ArrayList<LiveVideoEntity> datas;
    private NetError error;

    public ArrayList<LiveVideoEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<LiveVideoEntity> datas) {
        this.datas = datas;
    }

    /**
     * This field is declared after the list accessors, which has no effect in Java. The count
     * reads 0 until it is set.
     */
    private int total_pages;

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


}
