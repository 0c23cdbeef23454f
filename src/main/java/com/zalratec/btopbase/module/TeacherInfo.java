/*
 * A teacher's name, education, career text and picture path, with zoomInfo for the lesson's
 * meeting. All fields are read-only after parsing.
 */
package com.zalratec.btopbase.module;

/**
 * zoomInfo is the Zoom meeting number of the lesson.
 */
public class TeacherInfo {
    private String name;
    private String education;
    private String career;
    private String picPath;
    private String zoomInfo;

    public String getName() {
        return name;
    }

    public String getEducation() {
        return education;
    }

    public String getCareer() {
        return career;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getZoomInfo() {
        return zoomInfo;
    }
}
