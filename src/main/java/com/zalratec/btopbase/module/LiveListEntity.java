/*
 * Holds a page of LiveEntity results with a total page count and an error slot. The two lists,
 * datas and list, are separate fields: setting one leaves the other null or unchanged, so a reader
 * must use whichever one was filled.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class LiveListEntity {

    /**
     * Reads 0 until setTotal_pages is called.
     */
    private int total_pages ;
    private ArrayList<LiveEntity> datas ;
    private ArrayList<LiveEntity> list ;
    private NetError error ;

    public ArrayList<LiveEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<LiveEntity> datas) {
        this.datas = datas;
    }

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

    public ArrayList<LiveEntity> getList() {
        return list;
    }

    public void setList(ArrayList<LiveEntity> list) {
        this.list = list;
    }
}
