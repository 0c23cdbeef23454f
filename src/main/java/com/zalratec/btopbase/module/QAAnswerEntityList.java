/*
 * Holds a list of QAAnswerEntity answers with a package-private error slot, which same-package
 * code can read without the accessors.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

/**
 * 问答-答案
 *
 */

public class QAAnswerEntityList {

    private ArrayList<QAAnswerEntity> datas ;

    public ArrayList<QAAnswerEntity> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<QAAnswerEntity> datas) {
        this.datas = datas;
    }

    NetError error ;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
