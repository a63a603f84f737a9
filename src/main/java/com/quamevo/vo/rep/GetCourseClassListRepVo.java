/*
 * One row of a course-by-class listing: which class takes which course, by id and name, and the
 * name of the teacher shown for it. It does not extend BaseVo, so it carries no success flag or
 * message of its own.
 */
package com.quamevo.vo.rep;

public class GetCourseClassListRepVo {
    private int classId;
    private int courseId;
    private String className;
    private String courseName;
    private String teacherName;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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
}
