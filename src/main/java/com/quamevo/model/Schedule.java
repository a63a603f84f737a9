/*
 * Holds one scheduling plan of a school: its name and team, its progress code, the morning,
 * afternoon and night values of its daily routine, and its creation time. It is a plain mutable
 * bean with no checks.
 */
package com.quamevo.model;

import java.util.Date;

/**
 * 排课计划; speed: 0 created, 2 routine set, 3 teaching imported
 */
public class Schedule {
    private int id;
    private int schoolId;
    /**
     * The setter accepts any int, so keeping this to the listed stages is up to the callers that
     * advance the plan.
     */
    private int speed;
    private int morning;
    private int afternoon;
    private int night;
    /**
     * Given together with schoolId and scheduleName when a plan is created; the tests give each
     * plan its own team.
     */
    private String team;
    private String scheduleName;
    private Date createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getMorning() {
        return morning;
    }

    public void setMorning(int morning) {
        this.morning = morning;
    }

    public int getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(int afternoon) {
        this.afternoon = afternoon;
    }

    public int getNight() {
        return night;
    }

    public void setNight(int night) {
        this.night = night;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
