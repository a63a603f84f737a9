/*
 * Response view of one course within a class, filled from a TeacherClass row.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.TeacherClass;

public class ClassCourseDetailVo {
    private  String courseName;
    // 开课教师
    private  String teacherName;
    // 剩余节数
    private int  times;
    // 作为帮带次数
    private int joinTimes;

    public  ClassCourseDetailVo(TeacherClass teacherClass){
        this.courseName = teacherClass.getCourseName();
        this.teacherName  = teacherClass.getTeacherName();
        this.joinTimes = teacherClass.getJoinTimes();
        // Remaining sessions are total times minus two per join. For example, times 10 with
        // joinTimes 3 gives 4, and the result goes negative once joinTimes is more than half of
        // times.
        this.times = teacherClass.getTimes()  - 2 *teacherClass.getJoinTimes();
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
}
