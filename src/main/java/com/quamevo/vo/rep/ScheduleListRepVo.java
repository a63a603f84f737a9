/*
 * Response body carrying a list of plans plus the success flag and message inherited from BaseVo.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.Schedule;
import com.quamevo.vo.BaseVo;
import java.util.List;

public class ScheduleListRepVo extends BaseVo {
    private List<Schedule> data;

    public List<Schedule> getData() {
        return data;
    }

    public void setData(List<Schedule> data) {
        this.data = data;
    }
}
