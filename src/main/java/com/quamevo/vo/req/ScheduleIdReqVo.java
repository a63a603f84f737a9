/*
 * Request naming one plan; an absent scheduleId binds as 0.
 */
package com.quamevo.vo.req;

public class ScheduleIdReqVo {
    private int scheduleId;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
