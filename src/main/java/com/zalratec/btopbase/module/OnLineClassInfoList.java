/*
 * Pairs a list of OnLineClassInfoEntity with an error slot. The error field is package-private, so
 * code in the same package can read it directly.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class OnLineClassInfoList {

    private ArrayList<OnLineClassInfoEntity> datas;

    public ArrayList<OnLineClassInfoEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<OnLineClassInfoEntity> datas) {
        this.datas = datas;
    }

    NetError error;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
