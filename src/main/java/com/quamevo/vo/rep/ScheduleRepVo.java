/*
 * Response returning a plan id along with the inherited success flag and message; the tests read
 * this id after creating a plan.
 */
package com.quamevo.vo.rep;

import com.quamevo.vo.BaseVo;

public class ScheduleRepVo extends BaseVo {
    private int scheduleId;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }
}
