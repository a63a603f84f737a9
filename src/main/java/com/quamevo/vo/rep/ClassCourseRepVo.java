/*
 * Response body carrying a list of class timetable rows along with the success flag and message
 * inherited from BaseVo.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.ClassCourse;
import com.quamevo.vo.BaseVo;
import java.util.List;

public class ClassCourseRepVo extends BaseVo {
    private List<ClassCourse> data;

    public List<ClassCourse> getData() {
        return data;
    }

    public void setData(List<ClassCourse> data) {
        this.data = data;
    }
}
