/*
 * Request to join the listed classes for one course within a plan. classIdList has no default, so
 * a request without it leaves the field null rather than empty.
 */
package com.quamevo.vo.req;

import java.util.List;

public class JoinClassReqVo {
    private int scheduleId;
    private int courseId;
    private List<Integer> classIdList;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public List<Integer> getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(List<Integer> classIdList) {
        this.classIdList = classIdList;
    }
}
