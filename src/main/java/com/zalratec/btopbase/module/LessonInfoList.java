/*
 * Pairs a list of LessonInfo with an error slot. Both fields are package-private, so code in this
 * package can reach them without the accessors, and each stays null until set.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

public class LessonInfoList {

    NetError error ;

    ArrayList<LessonInfo> lessonInfoList;

    public ArrayList<LessonInfo> getLessonInfoList() {
        return lessonInfoList;
    }

    public void setLessonInfoList(ArrayList<LessonInfo> lessonInfoList) {
        this.lessonInfoList = lessonInfoList;
    }

    public NetError getError() {
        return error;
    }

    public void setError(NetError error) {
        this.error = error;
    }
}
