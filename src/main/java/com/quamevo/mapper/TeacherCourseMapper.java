/*
 * Declares teacher-course operations, each taking a TeacherCourse whose fields carry the
 * parameters, except insertBatch, which takes a list.
 */
package com.quamevo.mapper;

import com.quamevo.model.TeacherCourse;

import java.util.List;

public interface TeacherCourseMapper {
	int updateByPrimaryKey(TeacherCourse record);
	
	int insertBatch(List<TeacherCourse> list);
	
	int selectTeacherDayCourseNumber(TeacherCourse t);
	TeacherCourse selectTeacherCourse(TeacherCourse t);
	int updateTeacherCourse(TeacherCourse t);
	int isCreateCourse(TeacherCourse t);
	int deleteBySchoolIdAndTeam(TeacherCourse t);
	int recallTeacherCourse(TeacherCourse t);
	
	List<TeacherCourse> selectBySchoolIdAndTeam(TeacherCourse t);
}
