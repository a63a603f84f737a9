/*
 * Request body that names one course group within a schedule.
 */
package com.quamevo.vo.req;

/**
 *desription 节次请求vo
 */
public class CourseGroupReqVo {
    private int scheduleId;
    /**
     * Both fields are primitive ints, so when they are not set they read as 0.
     */
    private int courseGroup;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getCourseGroup() {
        return courseGroup;
    }

    public void setCourseGroup(int courseGroup) {
        this.courseGroup = courseGroup;
    }
}
