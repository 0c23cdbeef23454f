/*
 * Groups circles into four independent lists (myCircles, recommends, datas and look-around
 * entries) next to a NetError. Nothing links the lists: setting one leaves the others as they
 * were, and every field stays null until its setter runs.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class CircleBriefInfoList {
    private ArrayList<CircleBriefInfo> myCircles;
    private ArrayList<CircleBriefInfo> recommends;
    private ArrayList<CircleBriefInfo> datas;
    private NetError error;
    /**
     * Uses the same CircleLookEntity type that CircleLookAround holds, so entries can pass between
     * the two without conversion.
     */
    private ArrayList<CircleLookAround.CircleLookEntity> lookDatas;

    public ArrayList<CircleBriefInfo> getMyCircles() {
        return myCircles;
    }

    public void setMyCircles(ArrayList<CircleBriefInfo> myCircles) {
        this.myCircles = myCircles;
    }

    public ArrayList<CircleBriefInfo> getRecommends() {
        return recommends;
    }

    public void setRecommends(ArrayList<CircleBriefInfo> recommends) {
        this.recommends = recommends;
    }

    public ArrayList<CircleBriefInfo> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<CircleBriefInfo> datas) {
        this.datas = datas;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }

    public ArrayList<CircleLookAround.CircleLookEntity> getLookDatas() {
        return lookDatas;
    }

    public void setLookDatas(ArrayList<CircleLookAround.CircleLookEntity> lookDatas) {
        this.lookDatas = lookDatas;
    }
}
