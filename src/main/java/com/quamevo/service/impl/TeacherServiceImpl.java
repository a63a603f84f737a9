/*
 * Spring service that passes teacher reads and writes to TeacherMapper.
 */
package com.quamevo.service.impl;

import com.quamevo.mapper.TeacherMapper;
import com.quamevo.model.Teacher;
import com.quamevo.service.TeacherService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("teacherService")
public class TeacherServiceImpl implements TeacherService{

    @Autowired
    TeacherMapper teacherMapper;
    @Override
    public int insertBatch(List<Teacher> list) {
        // The whole list goes to the mapper in a single call, with no 100-row chunking.
        return teacherMapper.insertBatch(list);
    }

    @Override
    public List<Teacher> selectBySchoolId(int schoolId) {
        return teacherMapper.selectBySchoolId(schoolId);
    }

    @Override
    public int deleteSchool(int schoolId) {
        return teacherMapper.deleteSchool(schoolId);
    }

    /**
     * Returns only the first match, or null when none matches.
     */
    @Override
    public Teacher selectByTeacher(Teacher teacher) {
        List<Teacher> list = teacherMapper.selectByTeacher(teacher);
        // Which row counts as first depends on the order the mapper returns.
        return list.size() > 0 ? list.get(0) : null;
    }


}
