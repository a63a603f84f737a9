/*
 * Declares join-class operations; selectMaxGroup may return null, which JoinClassServiceImpl
 * treats as no existing group when it numbers a new batch.
 */
package com.quamevo.mapper;

import com.quamevo.model.JoinClass;

import java.util.List;

public interface JoinClassMapper {
	
	int insertBatch(List<JoinClass> list);
	
	Integer selectMaxGroup();
	
	List<JoinClass> selectByCourse(JoinClass joinClass);
	
	List<JoinClass> selectByCourseGroup(int group);
	
	int deleteCourseGroup(int courseGroup);
	
	int deleteBySchoolIdAndTeam(JoinClass joinClass);
}
