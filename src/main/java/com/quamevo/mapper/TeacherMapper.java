/*
 * Declares teacher operations by school id, plus selectByTeacher, which returns a list for a
 * Teacher probe.
 */
package com.quamevo.mapper;

import com.quamevo.model.Teacher;

import java.util.List;

public interface TeacherMapper {
	int insertBatch(List<Teacher> teachers);
	
	List<Teacher> selectBySchoolId(int schoolId);
	
	int deleteSchool(int schoolId);
	
	List<Teacher> selectByTeacher(Teacher teacher);
}
