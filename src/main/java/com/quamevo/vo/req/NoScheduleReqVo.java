/*
 * Request carrying a plan id with a level, a class, a grade and a list of strings, none of them
 * checked here. Being primitive, level and classId bind as 0 when absent, while grade and list
 * stay null.
 */
package com.quamevo.vo.req;

import java.util.List;

public class NoScheduleReqVo {
    private int scheduleId;
    private int level;
    private int classId;
    private String grade;
    private List<String> list;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
