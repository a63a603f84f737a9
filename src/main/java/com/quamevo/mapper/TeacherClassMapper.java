/*
 * Declares teacher-class operations, most of which take a TeacherClass probe, while selectById,
 * updateSchedule and recallTeacherClass take the id alone.
 */
package com.quamevo.mapper;

import com.quamevo.model.TeacherClass;

import java.util.List;

public interface TeacherClassMapper {
	
	int insert(TeacherClass teacherClass);
	
	int updateByPrimaryKey(TeacherClass teacherClass);
	
	int insertBatch(List<TeacherClass> teacherClasses);
	
	List<TeacherClass> selectByCourseName(TeacherClass teacherClass);
	
	TeacherClass selectByTeacher(TeacherClass teacherClass);
	
	TeacherClass selectByCourseAndClass(TeacherClass teacherClass);
	
	List<TeacherClass> selectBySchoolAndTeam(TeacherClass teacherClass);
	
	int deleteBySchoolAndTeam(TeacherClass teacherClass);
	
	TeacherClass selectById(int tClassId);
	
	int updateSchedule(int tClassId);
	
	/**
	 * TeacherClassServiceImpl sets only school id and team on the probe before calling this.
	 */
	int selectHasSchedule(TeacherClass teacherClass);
	
	int recallTeacherClass(int tClassId);
}
