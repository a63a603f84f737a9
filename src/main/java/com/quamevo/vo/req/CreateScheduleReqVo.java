/*
 * Request body for creating a schedule. It holds the owning school, the team and a display name.
 */
package com.quamevo.vo.req;

public class CreateScheduleReqVo {
  /**
   * The school is given by id, while an update request names the schedule itself.
   */
  private int schoolId;
  private String team;
  private String scheduleName;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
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
