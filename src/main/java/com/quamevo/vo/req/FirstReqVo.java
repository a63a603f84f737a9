/*
 * Request setting a plan's daily routine: periods in the morning, afternoon and night, plus a day
 * count. The tests send morning 4, afternoon 3 and night 0 to /schedule/firstChoose, seven periods
 * a day. They leave dayNumber out, so it binds as 0.
 */
package com.quamevo.vo.req;

public class FirstReqVo {
    private int scheduleId;
    private int morning;
    private int afternoon;
    private int night;
    private int dayNumber;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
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

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }
}
