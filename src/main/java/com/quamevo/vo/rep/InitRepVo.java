/*
 * Response carrying three counts, for classes, courses and teachers, on top of the inherited
 * success flag and message. These are primitive ints, so a count never set reads as 0.
 */
package com.quamevo.vo.rep;

import com.quamevo.vo.BaseVo;

public class InitRepVo extends BaseVo {
    private int classNumber;
    private int courseNumber;
    private int teacherNumber;

    public int getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(int classNumber) {
        this.classNumber = classNumber;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }

    public int getTeacherNumber() {
        return teacherNumber;
    }

    public void setTeacherNumber(int teacherNumber) {
        this.teacherNumber = teacherNumber;
    }
}
