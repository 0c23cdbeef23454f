/*
 * Pairs a list of categories with a NetError. Both are null until set, and getDatas returns the
 * stored list itself, so edits through it change this object.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class CategoryListEntity {
    private ArrayList<CategoryEntity> datas;
    private NetError error;

    public ArrayList<CategoryEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CategoryEntity> datas) {
        this.datas = datas;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
