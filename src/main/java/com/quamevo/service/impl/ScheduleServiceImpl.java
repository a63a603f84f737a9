/*
 * Passes schedule operations to ScheduleMapper and adds defaults only on insert.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.ScheduleMapper;
import com.quamevo.model.Schedule;
import com.quamevo.service.ScheduleService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("scheduleService")
public class ScheduleServiceImpl implements ScheduleService{
	@Autowired
	ScheduleMapper scheduleMapper;
	
	@Override
	public int insert(Schedule schedule) {
		// Creation time and speed are always overwritten, so any values the caller set are lost,
		// and each new schedule starts at speed 0.
		schedule.setCreateTime(new Date());
		schedule.setSpeed(0);
		return scheduleMapper.insert(schedule);
	}

	@Override
	public List<Schedule> selectBySchool(int schoolId) {
		return scheduleMapper.selectBySchool(schoolId);
	}

	@Override
	public int updateSpeed(Schedule schedule) {
		// Passes the caller's Schedule as is, with no field checked or defaulted here.
		return scheduleMapper.updateSpeed(schedule);
	}

	@Override
	public Schedule selectById(int id) {
		return scheduleMapper.selectById(id);
	}

	@Override
	public Schedule selectBySchoolAndTeam(Schedule schedule) {
		// Takes a probe built by the caller, unlike selectBySchool, which takes the school id
		// alone.
		return scheduleMapper.selectBySchoolAndTeam(schedule);
	}

	@Override
	public int deleteBySchedule(int id) {
		return scheduleMapper.deleteBySchedule(id);
	}

	@Override
	public int updateZuoxi(Schedule schedule) {
		return scheduleMapper.updateZuoxi(schedule);
	}

	@Override
	public int update(Schedule schedule) {
		return scheduleMapper.update(schedule);
	}

}
