/*
 * Declares teacher operations; selectByTeacher returns one Teacher, while TeacherMapper's method
 * of that name returns a list.
 */
package com.quamevo.service;

import com.quamevo.model.Teacher;

import java.util.List;

public interface TeacherService {
	int insertBatch(List<Teacher> teachers);
	
	List<Teacher> selectBySchoolId(int schoolId);
	
	int deleteSchool(int schoolId);
	
	Teacher selectByTeacher(Teacher teacher);
}
