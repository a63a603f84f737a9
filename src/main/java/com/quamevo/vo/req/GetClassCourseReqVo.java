/*
 * Request naming a plan and one class by id. Both are primitive ints, so an absent field binds as
 * 0.
 */
package com.quamevo.vo.req;

public class GetClassCourseReqVo {
    private int scheduleId;
    private int classId;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
}
