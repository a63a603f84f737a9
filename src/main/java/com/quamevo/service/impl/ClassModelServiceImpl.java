/*
 * Exposes class-model reads, a batch insert and a school-wide delete by passing each call to
 * ClassModelMapper and returning its result unchanged.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.ClassModelMapper;
import com.quamevo.model.ClassModel;
import com.quamevo.service.ClassModelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("classModelService")
public class ClassModelServiceImpl implements ClassModelService{
	
	@Autowired
	ClassModelMapper classModelMapper;
	
	@Override
	public ClassModel selectByPrimaryKey(Integer classId) {
		return classModelMapper.selectByPrimaryKey(classId);
	}

	@Override
	public int insertBatch(List<ClassModel> list) {
		// Returns the mapper's int as is, and sends the whole list in one call, without the
		// 100-row chunking used for class courses.
		return classModelMapper.insertBatch(list);
	}

	@Override
	public ClassModel selectBySchoolIdAndClassNameAndGrade(ClassModel classModel) {
		return classModelMapper.selectBySchoolIdAndClassNameAndGrade(classModel);
	}

	@Override
	public List<ClassModel> selectBySchoolIdAndGrade(int schoolId, String grade) {
		// Only school id and grade are set, so the probe carries no other field from this method.
		ClassModel classModel = new ClassModel();
		classModel.setSchoolId(schoolId);
		classModel.setGrade(grade);
		return classModelMapper.selectBySchoolIdAndGrade(classModel);
	}

	@Override
	public List<ClassModel> selectBySchoolId(int schoolId) {
		return classModelMapper.selectBySchoolId(schoolId);
	}

	@Override
	public int deleteSchool(int schoolId) {
		return classModelMapper.deleteSchool(schoolId);
	}
}
