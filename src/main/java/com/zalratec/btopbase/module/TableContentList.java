/*
 * Holds a list of InfoTableEntity.TableContent items, the type nested in InfoTableEntity, together
 * with an error slot. Each field is stored and returned as given and is null until set.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class TableContentList {

    private ArrayList<InfoTableEntity.TableContent> datas ;

    public ArrayList<InfoTableEntity.TableContent> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<InfoTableEntity.TableContent> datas) {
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
