/*
 * Declares teacher-class operations; TeacherClassServiceImpl sends insertBatch lists in chunks of
 * 100 and builds a probe from scalars for selectHasSchedule.
 */
package com.quamevo.service;

import com.quamevo.model.TeacherClass;

import java.util.List;

public interface TeacherClassService {
	
	int insert(TeacherClass teacherClass);
	
	/**
	 * TeacherClassServiceImpl returns 1 here, whatever number of rows was inserted.
	 */
	int insertBatch(List<TeacherClass> teacherClasses);
	
	List<TeacherClass> selectByCourseName(TeacherClass teacherClass);
	
	TeacherClass selectByTeacher(TeacherClass teacherClass);
	
	TeacherClass selectByCourseAndClass(TeacherClass teacherClass);
	
	List<TeacherClass> selectBySchoolAndTeam(TeacherClass teacherClass);
	
	int deleteBySchoolAndTeam(TeacherClass teacherClass);
	
	TeacherClass selectById(int tClassId);
	
	int updateSchedule(int tClassId);
	
	int selectHasSchedule(int schoolId,String team);
	
	int recallTeacherClass(int tClassId);
}
