/*
 * Declares teacher-course operations; the delete and select by school and team take scalars,
 * whereas TeacherCourseMapper's matching methods take a TeacherCourse probe.
 */
package com.quamevo.service;

import com.quamevo.model.TeacherCourse;

import java.util.List;

public interface TeacherCourseService {
	int insertBatch(List<TeacherCourse> list);
	
	int updateByPrimaryKey(TeacherCourse t);
	
	int updateTeacherCourse(TeacherCourse t);
	
	TeacherCourse selectTeacherCourse(TeacherCourse t);
	
	int selectTeacherDayCourseNumber(TeacherCourse t);
	int isCreateCourse(TeacherCourse t);
	
	int deleteBySchoolIdAndTeam(int schoolId,String team);
	
	int recallTeacherCourse(TeacherCourse t);
	
	List<TeacherCourse> selectBySchoolIdAndTeam(int schoolId,String team);
}
