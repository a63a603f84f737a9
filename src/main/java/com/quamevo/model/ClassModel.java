/*
 * Carries one class of a school: its numeric id, the school it belongs to, its grade label and its
 * class name. It is a mutable bean with one getter and setter per field.
 */
package com.quamevo.model;

/**
 * 班级
 */
public class ClassModel {
    private int classId;
    private int schoolId;
    private String grade;
    private String className;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
