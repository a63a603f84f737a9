/*
 * Request to import a plan's teaching assignments from the spreadsheet at url. The tests pass a
 * url under the platform address whose file they wrote into the platform folder.
 */
package com.quamevo.vo.req;

public class InitTeacherCourseReqVo {
    private int scheduleId;
    private String url;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
