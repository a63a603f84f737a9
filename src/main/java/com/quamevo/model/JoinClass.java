/*
 * Records that one class takes one course as part of a joined group, with one classId per row. All
 * rows sharing a courseGroup value together name the classes taught at once. The course is carried
 * both by courseId and by courseName, next to the school and team.
 */
package com.quamevo.model;

/**
 * 合班: the classes of one courseGroup take a course together
 */
public class JoinClass {
    private int id;
    private int schoolId;
    private int classId;
    private int courseId;
    /**
     * Group number shared by every row of the same joint lesson, so a group of two classes is two
     * rows with equal values here.
     */
    private int courseGroup;
    private String team;
    private String courseName;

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

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseGroup() {
        return courseGroup;
    }

    public void setCourseGroup(int courseGroup) {
        this.courseGroup = courseGroup;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
