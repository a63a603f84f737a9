/*
 * Implements the class-course service over ClassCourseMapper, and uses ClassModelMapper only to
 * find a school's classes when one course list is copied to every class. Most methods either pass
 * a ClassCourse straight through or build a probe from scalar arguments. Inserts go out in chunks
 * of at most 100 rows. Two reads are reshaped: one into a boolean and one into a row count.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.ClassCourseMapper;
import com.quamevo.mapper.ClassModelMapper;
import com.quamevo.model.ClassCourse;
import com.quamevo.model.ClassModel;
import com.quamevo.service.ClassCourseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 班级课程的接口管理器  
 * */
@Service("classCourseService")
public class ClassCourseServiceImpl implements ClassCourseService{
	@Autowired
	ClassCourseMapper classCourseMapper;
	
	@Autowired
	ClassModelMapper classModelMapper;
	
	@Override
	public int insertBatch(List<ClassCourse> courseList) {
		// Counts the rows seen so far, and every 100th row flushes the chunk, so 250 rows go out
		// as 100, then 100, then 50 below.
		int i = 0;
		List<ClassCourse> result = new ArrayList<ClassCourse>();
		for(ClassCourse course : courseList){
			i ++;
			result.add(course);
			if(i % 100 == 0){
				classCourseMapper.insertBatch(result);
				// A new list starts the next chunk, so rows added later never join a chunk already
				// sent.
				result = new ArrayList<ClassCourse>();
			}
		}
		// This sends the remainder, only when it holds rows: empty input or a count that is an exact
		// multiple of 100 leaves none.
		if(!result.isEmpty()) classCourseMapper.insertBatch(result);
		// Always returns 1, not the row counts the mapper reports.
		return 1;
	}

	@Override
	public boolean insertSchoolClass(List<ClassCourse> courses) {
		// Takes the school from the first row, so an empty list throws IndexOutOfBoundsException,
		// and every row is then given classes of that school alone.
		List<ClassModel> models = classModelMapper.selectBySchoolId(courses.get(0).getSchoolId());
		// One timestamp is shared by every row of this call.
		Date date = new Date();
		for(ClassModel model : models){
			// The same objects are rewritten for each class, so after the loop they hold the last
			// class's grade and id.
			for(ClassCourse c : courses){
				c.setGrade(model.getGrade());
				c.setClassId(model.getClassId());
				c.setCreateTime(date);
			}
			// Inserts the whole list once per class: 3 classes and 5 courses give 15 rows over
			// three calls, and a school with no classes inserts nothing but still returns true.
			classCourseMapper.insertBatch(courses);
		}
			
		return true;
	}

	@Override
	public ClassCourse selectClassCourse(ClassCourse classCourse) {
		return classCourseMapper.selectClassCourse(classCourse);
	}

	@Override
	public int updateByPrimaryKey(ClassCourse classCourse) {
		return classCourseMapper.updateByPrimaryKey(classCourse);
	}

	@Override
	public boolean selectSingleOrDouble(ClassCourse classCourse) {
		// A count of 1 gives false; only 2 or more give true.
		return classCourseMapper.selectSingleOrDouble(classCourse)>1;
	}

	@Override
	public int selectMaxCourseNumber(int schoolId,String team) {
		ClassCourse classCourse = new ClassCourse();
		classCourse.setSchoolId(schoolId);
		classCourse.setTeam(team);
		return classCourseMapper.selectMaxCourseNumber(classCourse);
	}

	@Override
	public List<ClassCourse> selectByClassIdAndSingleOrDouble(ClassCourse classCourse) {
		return classCourseMapper.selectByClassIdAndSingleOrDouble(classCourse);
	}

	@Override
	public int selectCourseByClassIdAndWeek(ClassCourse classCourse) {
		// Keeps only the number of matching rows and relies on the mapper returning a list rather
		// than null.
		return classCourseMapper.selectCourseByClassIdAndWeek(classCourse).size();
	}

	@Override
	public int updatePublicOreElective(ClassCourse classCourse) {
		return classCourseMapper.updatePublicOreElective(classCourse);
	}

	@Override
	public List<ClassCourse> selectNoCourse(int classId,String team) {
		ClassCourse classCourse = new ClassCourse();
		classCourse.setClassId(classId);
		classCourse.setTeam(team);
		return classCourseMapper.selectNoCourse(classCourse);
	}

	@Override
	public List<ClassCourse> selectWeekCourse(int classId, int week, int singleOrDouble, String courseName,String team) {
		ClassCourse classCourse = new ClassCourse();
		classCourse.setClassId(classId);
		classCourse.setWeek(week);
		classCourse.setSingleOrDouble(singleOrDouble);
		classCourse.setCourseName(courseName);
		classCourse.setTeam(team);
		return classCourseMapper.selectWeekCourse(classCourse);
	}

	@Override
	public List<ClassCourse> selectClassCourseByClass(ClassCourse classCourse){
		return classCourseMapper.selectClassCourseByClass(classCourse);
	}

	@Override
	public int deleteBySchoolIdAndTeam(int schoolId, String team) {
		ClassCourse classCourse = new ClassCourse();
		classCourse.setSchoolId(schoolId);
		classCourse.setTeam(team);
		return classCourseMapper.deleteBySchoolIdAndTeam(classCourse);
	}

	@Override
	public int recallClassCourse(ClassCourse classCourse) {
		return classCourseMapper.recallClassCourse(classCourse);
	}

	@Override
	public List<ClassCourse> copyClassCourse(int schoolId, String team) {
		ClassCourse classCourse = new ClassCourse();
		classCourse.setSchoolId(schoolId);
		classCourse.setTeam(team);
		return classCourseMapper.copyClassCourse(classCourse);
	}
	
	

}
