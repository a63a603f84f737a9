/*
 * Records one teaching assignment: which teacher teaches which course, named by text, to which
 * class and grade of a school and team, and how many periods a week it takes, with how many of
 * those are double. Status is a plain int that has no value range enforced here.
 */
package com.quamevo.model;

import java.util.Date;

/**
 * 教师任课: who teaches a course in a class, times periods a week, joinTimes of them double; status 1 = scheduled
 */
public class TeacherClass {
    /**
     * The accessors are gettClassId and settClassId. Tools that bind by JavaBeans naming see the
     * property as tClassId, so renaming either accessor changes that name.
     */
    private int tClassId;
    private int schoolId;
    private int classId;
    private int teacherId;
    private int times;
    private int joinTimes;
    private int status;
    private String team;
    private String grade;
    /**
     * The course is kept only by name, so matching an assignment to a course goes through this
     * text.
     */
    private String courseName;
    private String teacherName;
    private Date createTime;

    public int gettClassId() {
        return tClassId;
    }

    public void settClassId(int tClassId) {
        this.tClassId = tClassId;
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

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getJoinTimes() {
        return joinTimes;
    }

    public void setJoinTimes(int joinTimes) {
        this.joinTimes = joinTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
