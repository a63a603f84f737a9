/*
 * Request naming one school; an absent schoolId binds as 0.
 */
package com.quamevo.vo.req;

public class SchoolIdReqVo {
    private int schoolId;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
