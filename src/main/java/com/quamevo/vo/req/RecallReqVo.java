/*
 * Request naming a plan and an integer number; both default to 0 when the JSON leaves them out.
 */
package com.quamevo.vo.req;

public class RecallReqVo {
    private int scheduleId;
    private int number;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
