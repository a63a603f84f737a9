package com.quamevo.vo.req;

/**
 * Request body for changing a schedule's team and name. The schedule is picked by scheduleId,
 * where creation takes a schoolId.
 */
public class UpdateScheduleReqVo {
   private int scheduleId;
   private String team;
   private String scheduleName;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }
}
