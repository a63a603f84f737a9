/*
 * Stores join-class rows and gives each inserted batch its own course group number, one above the
 * current maximum. Lookups by course or group and deletes by group or by school and team go
 * straight to JoinClassMapper.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.JoinClassMapper;
import com.quamevo.model.JoinClass;
import com.quamevo.service.JoinClassService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("joinClassService")
public class JoinClassServiceImpl implements JoinClassService{
	
	@Autowired
	JoinClassMapper joinClassMapper;
	
	@Override
	public int insertBatch(List<JoinClass> list) {
		// Null means no group exists yet, so the first batch gets 1; when the maximum is 7, all
		// the new rows get 8.
		Integer maxGroup = joinClassMapper.selectMaxGroup();
		if(maxGroup == null)
			maxGroup = 1;
		else 
			maxGroup = maxGroup + 1;
		// Every row in the list is changed in place to carry the shared group.
		for(JoinClass j : list)
			j.setCourseGroup(maxGroup);
		return joinClassMapper.insertBatch(list);
	}

	@Override
	public List<JoinClass> selectByCourse(JoinClass joinClass) {
		return joinClassMapper.selectByCourse(joinClass);
	}

	@Override
	public List<JoinClass> selectByCourseGroup(int courseGroup) {
		return joinClassMapper.selectByCourseGroup(courseGroup);
	}

	@Override
	public int deleteBySchoolIdAndTeam(int schoolId, String team) {
		JoinClass j = new JoinClass();
		j.setTeam(team);
		j.setSchoolId(schoolId);
		return joinClassMapper.deleteBySchoolIdAndTeam(j);
	}

	@Override
	public int deleteCourseGroup(int courseGroup) {
		return joinClassMapper.deleteCourseGroup(courseGroup);
	}

}
