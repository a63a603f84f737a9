/*
 * Declares the class-model operations, keyed by class id or school id, that ClassModelServiceImpl
 * passes through and that ClassCourseServiceImpl uses to list a school's classes.
 */
package com.quamevo.mapper;

import com.quamevo.model.ClassModel;

import java.util.List;

public interface ClassModelMapper {
	
	ClassModel selectByPrimaryKey(Integer classId);
	
	int updateByPrimaryKey(ClassModel classModel);
	
	List<ClassModel> selectBySchoolId(int schoolId);
	
	int insertBatch(List<ClassModel> models);
	
	ClassModel selectBySchoolIdAndClassNameAndGrade(ClassModel classModel);
	
	List<ClassModel> selectBySchoolIdAndGrade(ClassModel classModel);
	
	int deleteSchool(int schoolId);
}
