/*
 * Response body for editing the course list. It pairs a schedule id with its course types, on top
 * of the BaseVo fields.
 */
package com.quamevo.vo.rep;

import com.quamevo.vo.BaseVo;

import java.util.List;

/**
 * description 为课程列表编辑课程初始化课程类型
 */
public class GetCourseTypeListRepVo extends BaseVo{
   private int scheduleId;
   /**
    * Course types offered for that schedule.
    */
   private List<CourseTypeListVO> data;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public List<CourseTypeListVO> getData() {
        return data;
    }

    public void setData(List<CourseTypeListVO> data) {
        this.data = data;
    }
}
