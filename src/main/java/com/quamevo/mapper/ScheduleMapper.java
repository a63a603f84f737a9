/*
 * Declares schedule persistence by id or by a Schedule probe, and ScheduleServiceImpl calls each
 * method one to one.
 */
package com.quamevo.mapper;

import com.quamevo.model.Schedule;

import java.util.List;

public interface ScheduleMapper {
	
	int insert(Schedule schedule);
	
	List<Schedule> selectBySchool(int schoolId);
	
	int updateSpeed(Schedule schedule);
	
	Schedule selectById(int id);
	
	Schedule selectBySchoolAndTeam(Schedule schedule);
	
	int deleteBySchedule(int id);
	
	int updateZuoxi(Schedule schedule);
	
	int update(Schedule schedule);
}
