/*
 * Holds a list of InfoTableEntity tables and an error slot. The setter keeps the list reference it
 * is passed, so the list returned later is that same object.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class TableList {

    private ArrayList<InfoTableEntity> datas ;

    public ArrayList<InfoTableEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<InfoTableEntity> datas) {
        this.datas = datas;
    }

    private NetError error;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
