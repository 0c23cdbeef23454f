/*
 * Wraps one CircleBriefInfo with an isMine flag. The flag defaults to false, and the info stays
 * null until setBriefInfo runs.
 */
package com.zalratec.btopbase.module;

public class CircleInfoExpandEntity {

    private boolean isMine;
    private CircleBriefInfo briefInfo;

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public CircleBriefInfo getBriefInfo() {
        return briefInfo;
    }

    public void setBriefInfo(CircleBriefInfo briefInfo) {
        this.briefInfo = briefInfo;
    }
}
