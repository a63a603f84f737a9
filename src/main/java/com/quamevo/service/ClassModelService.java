/*
 * Declares class-model lookups and changes; selectBySchoolIdAndGrade takes scalars, which
 * ClassModelServiceImpl packs into a ClassModel probe.
 */
package com.quamevo.service;

import com.quamevo.model.ClassModel;

import java.util.List;

public interface ClassModelService {
	
	ClassModel selectByPrimaryKey(Integer classId);
	
	int insertBatch(List<ClassModel> list);
	
	ClassModel selectBySchoolIdAndClassNameAndGrade(ClassModel classModel);
	
	List<ClassModel> selectBySchoolId(int schoolId);
	
	List<ClassModel> selectBySchoolIdAndGrade(int schoolId, String grade);
	
	int deleteSchool(int schoolId);
}
