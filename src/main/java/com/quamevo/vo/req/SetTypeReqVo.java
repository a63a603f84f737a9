/*
 * Request carrying a plan id, a category code, using the values listed on Course, and the ids of
 * the courses it concerns. A missing list binds as null.
 */
package com.quamevo.vo.req;

import java.util.List;

public class SetTypeReqVo {
    private int scheduleId;
    private int courseType;
    private List<Integer> courseIdList;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public List<Integer> getCourseIdList() {
        return courseIdList;
    }

    public void setCourseIdList(List<Integer> courseIdList) {
        this.courseIdList = courseIdList;
    }
}
