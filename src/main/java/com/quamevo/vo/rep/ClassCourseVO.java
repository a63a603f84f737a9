/*
 * Groups one class's timetable entries for display: the class id and name, a count, and the detail
 * list.
 */
package com.quamevo.vo.rep;

import java.util.List;

public class ClassCourseVO {
    private int classId;
    /**
     * Set on its own, not derived from the list, so nothing here ties it to list.size().
     */
    private int allCount;
    private String className;
    private List<ClassCourseDetailVo> list;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<ClassCourseDetailVo> getList() {
        return list;
    }

    public void setList(List<ClassCourseDetailVo> list) {
        this.list = list;
    }
}
