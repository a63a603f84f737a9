/*
 * Response body carrying a list of courses plus the success flag and message inherited from
 * BaseVo.
 */
package com.quamevo.vo.rep;

import com.quamevo.model.Course;
import com.quamevo.vo.BaseVo;
import java.util.List;

public class CourseRepVo extends BaseVo {
    private List<Course> data;

    public List<Course> getData() {
        return data;
    }

    public void setData(List<Course> data) {
        this.data = data;
    }
}
