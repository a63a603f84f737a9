/*
 * Provides course operations over CourseMapper. The lookups by id and by name both reuse
 * selectByCourse with a partly filled Course, then reduce its list to the first element.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.CourseMapper;
import com.quamevo.model.Course;
import com.quamevo.service.CourseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("courseService")
public class CourseServiceImpl implements CourseService{
	
	@Autowired
	CourseMapper courseMapper;
	
	@Override
	public int insertBatch(List<Course> list) {
		return courseMapper.insertBatch(list);
	}

	@Override
	public List<Course> selectBySchoolId(int schoolId) {
		return courseMapper.selectBySchoolId(schoolId);
	}

	@Override
	public List<Course> selectByCourse(Course course) {
		return courseMapper.selectByCourse(course);
	}

	@Override
	public Course selectBySchoolIdAndCourseId(int schoolId, int courseId) {
		Course course = new Course();
		course.setSchoolId(schoolId);
		course.setCourseId(courseId);
		// When several courses match, the first one in the mapper's order is returned.
		List<Course> list = courseMapper.selectByCourse(course);
		// A null or empty list yields null, so callers must check the result.
		if(list!= null &&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public Course selectBySchoolIdAndCourseName(int schoolId, String courseName) {
		Course course = new Course();
		course.setSchoolId(schoolId);
		course.setCourseName(courseName);
		// Reduces the list the same way as the id lookup, with the name in place of the id.
		List<Course> list = courseMapper.selectByCourse(course);
		if(list!= null &&list.size()>0){
			return list.get(0);
		}
		return null;
	}

	@Override
	public int updateCourseType(int courseId, int courseType, int schoolId) {
		// The probe carries only the id, the new type and the school id.
		Course course = new Course();
		course.setCourseId(courseId);
		course.setCourseType(courseType);
		course.setSchoolId(schoolId);
		return courseMapper.updateCourseType(course);
	}

	@Override
	public int deleteSchoolId(int schoolId) {
		return courseMapper.deleteSchoolId(schoolId);
	}

	@Override
	public int initSchoolId(int schoolId) {
		// Passes the school id alone and returns the mapper's count as is.
		return courseMapper.initSchoolId(schoolId);
	}

	
}
