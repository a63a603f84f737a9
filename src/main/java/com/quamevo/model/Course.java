/*
 * Describes one subject a school offers, by id, name and category code, as a plain mutable bean.
 */
package com.quamevo.model;

/**
 * 学科; courseType 0 none yet, 1 主课, 2 副科, 3 公共课; a null type in a probe matches any type
 */
public class Course {
    private int courseId;
    private int schoolId;
    private String courseName;
    /**
     * A boxed Integer and the only nullable number here, so a caller must check it before
     * unboxing, since unboxing a null into an int throws NullPointerException.
     */
    private Integer courseType;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }
}
