/*
 * Plain data holder for one list entry: int name, note and icon_id fields, a String value, an
 * Activity class and two flags, with no logic beyond getters and setters.
 */
package com.zalratec.guest.adapter;

import android.app.Activity;

public class OrderListItemEntity {
    private int name;
    private String value;
    /**
     * Entries start visible and without error until a setter changes them.
     */
    private boolean isShow =true;
    private boolean errorStatus = false;
    /**
     * Restricted to Activity subclasses, and null until setClassname is called.
     */
    private Class <? extends Activity> classname;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(boolean errorStatus) {
        this.errorStatus = errorStatus;
    }

    /**
     * Both default to 0 when never set.
     */
    private int note;
    private  int icon_id;

    public int getNote() {
        return note;
    }

    public void setNote(int note) {
        this.note = note;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Class<? extends Activity> getClassname() {
        return classname;
    }

    public void setClassname(Class<? extends Activity> classname) {
        this.classname = classname;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }


}
