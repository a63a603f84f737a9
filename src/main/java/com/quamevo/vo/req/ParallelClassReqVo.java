/*
 * Request carrying a plan id, level, class, grade, course category and a list of interval strings,
 * none checked here. courseType is a plain int, so it cannot carry the null "any type" that
 * Course.courseType allows. An absent int binds as 0, and an absent grade or list stays null.
 */
package com.quamevo.vo.req;

import java.util.List;

public class ParallelClassReqVo {
    private int scheduleId;
    private int level;
    private int classId;
    private int courseType;
    private String grade;
    private List<String> intervalList;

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

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<String> getIntervalList() {
        return intervalList;
    }

    public void setIntervalList(List<String> intervalList) {
        this.intervalList = intervalList;
    }
}
