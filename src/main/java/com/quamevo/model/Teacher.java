/*
 * Holds one teacher of a school by numeric id and name. Nothing here requires names to be unique,
 * so the id is what tells two teachers apart.
 */
package com.quamevo.model;

/**
 * 教师
 */
public class Teacher {
    private int teacherId;
    private int schoolId;
    private String teacherName;

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
