/*
 * Declares join-class operations, where insertBatch gives every row of one call the same new
 * course group number.
 */
package com.quamevo.service;

import com.quamevo.model.JoinClass;

import java.util.List;

public interface JoinClassService {
	
	int insertBatch(List<JoinClass> list);
	
	List<JoinClass> selectByCourse(JoinClass joinClass);
	
	List<JoinClass> selectByCourseGroup(int courseGroup);
	
	int deleteBySchoolIdAndTeam(int schoolId,String team);
	
	int deleteCourseGroup(int courseGroup);
}
