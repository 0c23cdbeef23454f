/*
 * Pairs a list of HomeStayHostEntity items with a NetError. Both are null until set, and getList
 * returns the stored list itself.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class FamilyListEntity {
    private ArrayList<HomeStayHostEntity> list;

    private NetError error;

    public ArrayList<HomeStayHostEntity> getList() {
        return list;
    }

    public void setList(ArrayList<HomeStayHostEntity> list) {
        this.list = list;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
