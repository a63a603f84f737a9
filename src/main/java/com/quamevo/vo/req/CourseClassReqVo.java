/*
 * Request naming a plan by scheduleId and a course by courseId. Both are primitive ints, so an
 * absent field binds as 0.
 */
package com.quamevo.vo.req;

public class CourseClassReqVo {
    private int scheduleId;
    private int courseId;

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
}
