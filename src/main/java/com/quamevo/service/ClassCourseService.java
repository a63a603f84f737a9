/*
 * Declares the class-course service that ClassCourseServiceImpl implements, taking either a
 * ClassCourse probe or scalar ids and a team that the implementation packs into one probe.
 */
package com.quamevo.service;

import com.quamevo.model.ClassCourse;

import java.util.List;

public interface ClassCourseService {
	int insertBatch(List<ClassCourse> courseList);
	
	/**
	 * ClassCourseServiceImpl inserts this list once for each class of the first row's school.
	 */
	boolean insertSchoolClass(List<ClassCourse> courses);
	
	ClassCourse selectClassCourse(ClassCourse classCourse);
	
	int updateByPrimaryKey(ClassCourse classCourse);
	
	/**
	 * True only when the underlying count exceeds 1.
	 */
	boolean selectSingleOrDouble(ClassCourse classCourse);
	
	int selectMaxCourseNumber(int schoolId,String team);
	
	List<ClassCourse> selectByClassIdAndSingleOrDouble(ClassCourse classCourse);
	
	/**
	 * Returns a count of matching rows, not the rows themselves.
	 */
	int selectCourseByClassIdAndWeek(ClassCourse classCourse);
	
	int updatePublicOreElective(ClassCourse classCourse);

	List<ClassCourse> selectNoCourse(int classId,String team);
	
	List<ClassCourse> selectWeekCourse(int classId,int week,int singleOrDouble,String courseName,String team);

	List<ClassCourse> selectClassCourseByClass(ClassCourse classCourse);
	
	int deleteBySchoolIdAndTeam(int schoolId,String team);
	
	int recallClassCourse(ClassCourse classCourse);
	
	List<ClassCourse> copyClassCourse(int schoolId,String team);
}
