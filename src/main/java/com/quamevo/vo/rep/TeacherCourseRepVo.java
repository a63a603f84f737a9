/*
 * Response carrying per-class timetable groups and a separate list of course names, plus the
 * inherited success flag and message.
 */
package com.quamevo.vo.rep;

import com.quamevo.vo.BaseVo;
import java.util.List;

public class TeacherCourseRepVo extends BaseVo {
    private List<ClassCourseVO> data;
    private List<String> courseNameList;

    public List<ClassCourseVO> getData() {
        return data;
    }

    public void setData(List<ClassCourseVO> data) {
        this.data = data;
    }

    public List<String> getCourseNameList() {
        return courseNameList;
    }

    public void setCourseNameList(List<String> courseNameList) {
        this.courseNameList = courseNameList;
    }
}
