/*
 * Holds a page of QAEntity questions with the total page count and an error slot.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class QAListEntity {
    /**
     * datas
     * total_pages
     */
    private int total_pages ;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public ArrayList<QAEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<QAEntity> datas) {
        this.datas = datas;
    }

    /**
     * Declared below its accessors, which Java allows because field order does not matter. The
     * list stays null until setDatas is called.
     */
    private ArrayList<QAEntity> datas ;

    private NetError error ;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
