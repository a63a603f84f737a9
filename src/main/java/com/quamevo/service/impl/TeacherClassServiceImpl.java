/*
 * Provides teacher-class operations over TeacherClassMapper. It splits batch inserts into chunks
 * of at most 100 rows and wraps school id and team into a probe for the schedule check. The other
 * methods pass their arguments and results straight through.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.TeacherClassMapper;
import com.quamevo.model.TeacherClass;
import com.quamevo.service.TeacherClassService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("teacherClassService")
public class TeacherClassServiceImpl implements TeacherClassService{
	
	@Autowired
	TeacherClassMapper teacherClassMapper;
	
	@Override
	public int insert(TeacherClass teacherClass) {
		return teacherClassMapper.insert(teacherClass);
	}

	@Override
	public int insertBatch(List<TeacherClass> teacherClasses) {
		// Counts the rows seen, and each 100th row flushes the chunk, so 205 rows go out as 100,
		// then 100, then 5 below.
		int i = 0;
		List<TeacherClass> result = new ArrayList<TeacherClass>();
		for(TeacherClass tc : teacherClasses){
			i ++;
			result.add(tc);
			if(i % 100 == 0){
				teacherClassMapper.insertBatch(result);
				// Starting a new list keeps rows added later out of the chunk already handed to
				// the mapper.
				result = new ArrayList<TeacherClass>();
			}
		}
		// This sends the remainder, only when it holds rows: empty input or a count that is an exact
		// multiple of 100 leaves none.
		if(!result.isEmpty()) teacherClassMapper.insertBatch(result);
		// Returns 1 whatever the mapper reported.
		return 1;
	}

	@Override
	public List<TeacherClass> selectByCourseName(TeacherClass teacherClass) {
		return teacherClassMapper.selectByCourseName(teacherClass);
	}

	@Override
	public TeacherClass selectByTeacher(TeacherClass teacherClass) {
		return teacherClassMapper.selectByTeacher(teacherClass);
	}

	@Override
	public TeacherClass selectByCourseAndClass(TeacherClass teacherClass) {
		return teacherClassMapper.selectByCourseAndClass(teacherClass);
	}

	@Override
	public List<TeacherClass> selectBySchoolAndTeam(TeacherClass teacherClass) {
		return teacherClassMapper.selectBySchoolAndTeam(teacherClass);
	}

	@Override
	public int deleteBySchoolAndTeam(TeacherClass teacherClass) {
		return teacherClassMapper.deleteBySchoolAndTeam(teacherClass);
	}

	@Override
	public TeacherClass selectById(int tClassId) {
		return teacherClassMapper.selectById(tClassId);
	}

	@Override
	public int updateSchedule(int tClassId) {
		return teacherClassMapper.updateSchedule(tClassId);
	}

	@Override
	public int selectHasSchedule(int schoolId, String team) {
		// Only school id and team are set on the probe.
		TeacherClass teacherClass = new TeacherClass();
		teacherClass.setSchoolId(schoolId);
		teacherClass.setTeam(team);
		// Returns the mapper's int without turning it into a flag.
		return teacherClassMapper.selectHasSchedule(teacherClass);
	}

	@Override
	public int recallTeacherClass(int tClassId) {
		// Takes the id alone, like selectById and updateSchedule.
		return teacherClassMapper.recallTeacherClass(tClassId);
	}
	
	
	
}
