/*
 * Wraps a list of HomeStayGuestEntity under the field name list, alongside an error slot. Both
 * stay null until their setters run.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class TenantList {
    private ArrayList<HomeStayGuestEntity> list ;

    public ArrayList<HomeStayGuestEntity> getList() {
        return list;
    }

    public void setList(ArrayList<HomeStayGuestEntity> list) {
        this.list = list;
    }

    private NetError error ;

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
