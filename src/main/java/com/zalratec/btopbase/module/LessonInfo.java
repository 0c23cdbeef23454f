/*
 * One lesson of a course: its title, its teacher, and a second TeacherInfo held as helpTeacher.
 */
package com.zalratec.btopbase.module;

public class LessonInfo {
    private String title;
    private TeacherInfo teacher;
    private TeacherInfo helpTeacher;

    public String getTitle() {
        return title;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public TeacherInfo getHelpTeacher() {
        return helpTeacher;
    }
}
