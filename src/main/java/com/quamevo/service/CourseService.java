/*
 * Declares course operations, where the two single-course lookups return the first match of
 * selectByCourse, or null when nothing matches.
 */
package com.quamevo.service;

import com.quamevo.model.Course;

import java.util.List;

public interface CourseService {
	
	int insertBatch(List<Course> list);
	
	List<Course> selectBySchoolId(int schoolId);
	
	List<Course> selectByCourse(Course course);
	
	Course selectBySchoolIdAndCourseId(int schoolId, int courseId);
	
	Course selectBySchoolIdAndCourseName(int schoolId, String courseName);
	
	int updateCourseType(int courseId, int courseType, int schoolId);
	
	int deleteSchoolId(int schoolId);
	
	int initSchoolId(int schoolId);
}
