/*
 * Describes one circle with its content: the circle's brief info, a list of CircleDataInfo items,
 * a total page count, its notices and a NetError. Every field stays at its default (null or 0)
 * until set.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class CircleEntity {
    private CircleBriefInfo circle;
    private ArrayList<CircleDataInfo> data;
    private int totalPage;
    /**
     * Its accessors are named getNotes and setNotes, so anything that works by field name sees
     * notices, not notes.
     */
    private ArrayList<CircleNoteEntity> notices;
    private NetError error;

    public ArrayList<CircleNoteEntity> getNotes() {
        return notices;
    }

    public void setNotes(ArrayList<CircleNoteEntity> notes) {
        this.notices = notes;
    }

    public CircleBriefInfo getCircle() {
        return circle;
    }

    public void setCircle(CircleBriefInfo circle) {
        this.circle = circle;
    }

    public ArrayList<CircleDataInfo> getData() {
        return data;
    }

    public void setData(ArrayList<CircleDataInfo> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
