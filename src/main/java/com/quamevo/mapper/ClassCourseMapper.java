/*
 * Declares the class-course operations that ClassCourseServiceImpl calls. Queries, updates and
 * deletes take a ClassCourse whose fields carry the parameters, while insertBatch takes a list
 * that the service fills in chunks of at most 100.
 */
package com.quamevo.mapper;

import com.quamevo.model.ClassCourse;

import java.util.List;

public interface ClassCourseMapper {
	int updateByPrimaryKey(ClassCourse record);
	
	int insertBatch(List<ClassCourse> courses);
	
	ClassCourse selectClassCourse(ClassCourse classCourse);
	
	/**
	 * ClassCourseServiceImpl reads this result as a count and reports true only when it is above
	 * 1.
	 */
	int selectSingleOrDouble(ClassCourse classCourse);
	
	int selectMaxCourseNumber(ClassCourse classCourse);
	
	List<ClassCourse> selectByClassIdAndSingleOrDouble(ClassCourse classCourse);
	
	
	List<ClassCourse> selectCourseByClassIdAndWeek(ClassCourse classCourse);
	int updatePublicOreElective(ClassCourse classCourse);
	
	List<ClassCourse> selectNoCourse(ClassCourse classCourse);
	
	List<ClassCourse> selectWeekCourse(ClassCourse classCourse);
	List<ClassCourse> selectClassCourseByClass(ClassCourse classCourse);
	
	int deleteBySchoolIdAndTeam(ClassCourse classCourse);
	
	int recallClassCourse(ClassCourse classCourse);
	
	List<ClassCourse> copyClassCourse(ClassCourse classCourse);
}
