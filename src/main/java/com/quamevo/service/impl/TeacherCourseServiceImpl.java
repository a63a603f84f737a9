/*
 * Spring service for teacher-course records that mostly passes each call straight to
 * TeacherCourseMapper and returns its result. insertBatch splits the incoming list into chunks of
 * 100 and hands each chunk to the mapper's batch insert. The two methods that take a school id and
 * a team do not pass them directly. They build a TeacherCourse probe holding only those two fields
 * and query with it.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.TeacherCourseMapper;
import com.quamevo.model.TeacherCourse;
import com.quamevo.service.TeacherCourseService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * desription 教师能够带课的年级
 */
@Service("teacherCourseService")
public class TeacherCourseServiceImpl implements  TeacherCourseService{
    @Autowired
    TeacherCourseMapper teacherCourseMapper ;
    @Override
    public int insertBatch(List<TeacherCourse> list) {
        // Counts rows seen so far; every time the count reaches a multiple of 100 the chunk is
        // flushed. For example, 250 rows give mapper calls of 100, 100 and then 50.
        int i = 0;
        List<TeacherCourse> result = new ArrayList<TeacherCourse>();
        //设置每批次的数量
        for (TeacherCourse teacherCourse : list) {
            i++;
            result.add(teacherCourse);
            // 分批
            if (i % 100 == 0) {
                teacherCourseMapper.insertBatch(result);
                // A fresh list is started rather than clearing the old one, so the chunk already
                // handed to the mapper is not changed afterwards.
                result = new ArrayList<TeacherCourse>();
            }
        }
        // 提交最后剩余的 (only when there are rows left)
        if (!result.isEmpty()) teacherCourseMapper.insertBatch(result);
        // Gives 1 whatever the mapper calls returned; an empty input list makes no mapper call at
        // all.
        return 1;
    }

    @Override
    public int updateByPrimaryKey(TeacherCourse record) {
        return teacherCourseMapper.updateByPrimaryKey(record);
    }

    @Override
    public int updateTeacherCourse(TeacherCourse teacherCourse) {
        return teacherCourseMapper.updateTeacherCourse(teacherCourse);
    }

    @Override
    public TeacherCourse selectTeacherCourse(TeacherCourse teacherCourse) {
        return teacherCourseMapper.selectTeacherCourse(teacherCourse);
    }

    @Override
    public int selectTeacherDayCourseNumber(TeacherCourse teacherCourse) {
        return teacherCourseMapper.selectTeacherDayCourseNumber(teacherCourse);
    }

    @Override
    public int isCreateCourse(TeacherCourse teacherCourse) {
        return teacherCourseMapper.isCreateCourse(teacherCourse);
    }

    @Override
    public int deleteBySchoolIdAndTeam(int schoolId, String team) {
        // The probe carries only schoolId and team, so these two fields select the rows to delete.
        TeacherCourse teacherCourse = new TeacherCourse();
        teacherCourse.setSchoolId(schoolId);
        teacherCourse.setTeam(team);
        return teacherCourseMapper.deleteBySchoolIdAndTeam(teacherCourse);
    }

    @Override
    public int recallTeacherCourse(TeacherCourse teacherCourse) {
        return teacherCourseMapper.recallTeacherCourse(teacherCourse);
    }

    @Override
    public List<TeacherCourse> selectBySchoolIdAndTeam(int schoolId, String team) {
        // Same two-field probe as the delete above, used here to list the matching rows.
        TeacherCourse teacherCourse = new TeacherCourse();
        teacherCourse.setSchoolId(schoolId);
        teacherCourse.setTeam(team);
        return teacherCourseMapper.selectBySchoolIdAndTeam(teacherCourse);
    }
}
