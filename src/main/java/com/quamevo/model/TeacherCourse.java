/*
 * Holds one period of a teacher timetable: school, team, grade, teacher and course names, the slot
 * given by week and courseNumber with a singleOrDouble marker, and the class or classes taught. It
 * is a plain mutable bean with one getter and setter per field.
 */
package com.quamevo.model;

import java.util.Date;

/**
 * 教师课表: one period of a teacher's week; classId is "101" or, for joined classes, "101,102,"
 */
public class TeacherCourse {
    private int id;
    private int schoolId;
    private int week;
    private int courseNumber;
    private int singleOrDouble;
    private String team;
    private String grade;
    /**
     * The teacher is carried only by name here, with no teacher id field, so rows tie to a teacher
     * through this string.
     */
    private String teacherName;
    private String courseName;
    /**
     * A String, unlike the int classId of ClassCourse, so one row can list several classes. For
     * "101,102," String.split(",") gives 101 and 102 and drops the empty piece after the last
     * comma.
     */
    private String classId;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
