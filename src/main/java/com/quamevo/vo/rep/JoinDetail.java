/*
 * Describes one class within a joined-class group for display: the shared group number, the class
 * and course names, and the teacher name. Rows with an equal courseGroup belong to the same joint
 * lesson.
 */
package com.quamevo.vo.rep;

public class JoinDetail {
    private int courseGroup;
    private String className;
    private String courseName;
    private String teacherName;

    public int getCourseGroup() {
        return courseGroup;
    }

    public void setCourseGroup(int courseGroup) {
        this.courseGroup = courseGroup;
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
