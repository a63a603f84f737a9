/*
 * Groups courses under one category code, with a display name for that code. Its courseType is a
 * primitive int, unlike Course.courseType, so a null type cannot be carried here.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.Course;
import java.util.List;

public class CourseTypeListVO {
    private int courseType;
    private String courseTypeName;
    private List<Course> list;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public List<Course> getList() {
        return list;
    }

    public void setList(List<Course> list) {
        this.list = list;
    }
}
