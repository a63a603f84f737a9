/*
 * Holds one period of a class timetable: the school, class, grade and team it belongs to, the slot
 * given by week and courseNumber, a singleOrDouble marker, and the placed course. It is a plain
 * mutable bean with one getter and setter per field and no checks of its own.
 */
package com.quamevo.model;

import java.util.Date;

/**
 * 班级课表: one period of a class's week; courseOpenId is the placed course's id, courseName null when empty
 */
public class ClassCourse {
    /**
     * Primitive int, so a row built without an id reads as 0 rather than null.
     */
    private int id;
    private int schoolId;
    private int classId;
    private int week;
    private int courseNumber;
    private int singleOrDouble;
    /**
     * Unlike courseName, this int cannot be null, so only courseName can show that a period is
     * empty.
     */
    private int courseOpenId;
    private String team;
    private String grade;
    private String courseName;
    /**
     * The getter hands out the stored Date itself, so a caller that changes it changes this row
     * too.
     */
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }

    public int getSingleOrDouble() {
        return singleOrDouble;
    }

    public void setSingleOrDouble(int singleOrDouble) {
        this.singleOrDouble = singleOrDouble;
    }

    public int getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(int courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
