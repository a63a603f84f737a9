/*
 * Declares schedule operations; ScheduleServiceImpl's insert stamps a creation time and zero
 * speed, and the rest pass straight to ScheduleMapper.
 */
package com.quamevo.service;

import com.quamevo.model.Schedule;

import java.util.List;

public interface ScheduleService {
	int insert(Schedule schedule);
	
	List<Schedule> selectBySchool(int schoolId);
	
	int updateSpeed(Schedule schedule);
	
	Schedule selectById(int id);
	
	Schedule selectBySchoolAndTeam(Schedule schedule);
	
	int deleteBySchedule(int id);
	
	int updateZuoxi(Schedule schedule);
	
	int update(Schedule schedule);
}
