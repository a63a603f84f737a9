/*
 * Declares course operations by school id, where selectByCourse takes a Course probe and backs
 * CourseServiceImpl's single-course lookups by id or by name.
 */
package com.quamevo.mapper;

import com.quamevo.model.Course;

import java.util.List;

public interface CourseMapper {
	
	int insertBatch(List<Course> list);
	
	List<Course> selectBySchoolId(int schoolId);
	
	List<Course> selectByCourse(Course course);
	
	int updateCourseType(Course course);
	
	int deleteSchoolId(int schoolId);
	
	int initSchoolId(int schoolId);
}
