/*
 * Describes an online course with its logo, learner count, description, join state and lessons.
 * currentLessionNum selects an entry of lessions; for example, 2 with three lessons means the
 * third one. Check lessions for null and the index against lessions.size() before calling get.
 */
package com.zalratec.btopbase.module;

import java.util.ArrayList;

/**
 * A course. selected: the user has joined it; currentLessionNum is an index into lessions.
 */
public class OnLineClassInfoEntity {
    private String courseId;
    private String courseName;
    private String logo;
    private int studyUserNum;
    private String context;
    private boolean selected;
    private int currentLessionNum;
    private ArrayList<LessonInfo> lessions;
    private NetError error;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLogo() {
        return logo;
    }

    public int getStudyUserNum() {
        return studyUserNum;
    }

    public String getContext() {
        return context;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getCurrentLessionNum() {
        return currentLessionNum;
    }

    public ArrayList<LessonInfo> getLessions() {
        return lessions;
    }
}
