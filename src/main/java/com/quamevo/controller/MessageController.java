/*
 * Serves read-only lookups for a school's scheduling plan, plus one endpoint that clears a
 * course's type and one that exports an Excel template. Most endpoints first load the Schedule by
 * id and use its school id and team to scope queries to the injected services. A missing schedule
 * usually gives back the response object with success set to false and a message.
 * getCourseClassList instead returns null, getSchedule returns the lookup result unchanged, and
 * export sets a 404 status. getJoinList and getTeacherClassList merge service rows in memory: the
 * first groups them by course group, the second by class id. No state is kept between requests
 * beyond the injected services.
 */
package com.quamevo.controller;

import com.quamevo.model.ClassCourse;
import com.quamevo.model.ClassModel;
import com.quamevo.model.Course;
import com.quamevo.model.JoinClass;
import com.quamevo.model.Schedule;
import com.quamevo.model.TeacherClass;
import com.quamevo.service.ClassCourseService;
import com.quamevo.service.ClassModelService;
import com.quamevo.service.CourseService;
import com.quamevo.service.JoinClassService;
import com.quamevo.service.ScheduleService;
import com.quamevo.service.TeacherClassService;
import com.quamevo.utils.ExcelUtils;
import com.quamevo.vo.BaseVo;
import com.quamevo.vo.rep.ClassCourseDetailVo;
import com.quamevo.vo.rep.ClassCourseRepVo;
import com.quamevo.vo.rep.ClassCourseVO;
import com.quamevo.vo.rep.ClassRepVo;
import com.quamevo.vo.rep.CourseRepVo;
import com.quamevo.vo.rep.CourseTypeListVO;
import com.quamevo.vo.rep.GetCourseClassListRepVo;
import com.quamevo.vo.rep.GetCourseTypeListRepVo;
import com.quamevo.vo.rep.JoinDetail;
import com.quamevo.vo.rep.JoinRepVo;
import com.quamevo.vo.rep.ScheduleListRepVo;
import com.quamevo.vo.rep.TeacherCourseRepVo;
import com.quamevo.vo.req.CourseClassReqVo;
import com.quamevo.vo.req.GetClassCourseReqVo;
import com.quamevo.vo.req.ScheduleIdReqVo;
import com.quamevo.vo.req.SchoolIdReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "获取信息")
public class MessageController {

    /**
     * Called at the start of every endpoint that takes a schedule id; the Schedule it returns
     * supplies the school id and team that scope the other queries.
     */
    @Autowired
    ScheduleService scheduleService;

    @Autowired
    CourseService courseService;

    @Autowired
    ClassCourseService classCourseService;

    @Autowired
    ClassModelService classModelService;

    @Autowired
    JoinClassService joinClassService;

    /**
     * Holds the teacher-to-class assignment rows. Several endpoints list them, and
     * deleteCourseType uses selectHasSchedule as its guard.
     */
    @Autowired
    TeacherClassService teacherClassService;


    /**
     * Scoped directly by the school id in the request, so there is no schedule lookup and no
     * failure branch; whatever the service returns becomes the data.
     */
    @ApiOperation(value="获取学校排课计划")
    @RequestMapping(value="getScheduleList",method= RequestMethod.POST)
    public ScheduleListRepVo getScheduleList(@RequestBody SchoolIdReqVo schoolIdReqVo) {
        ScheduleListRepVo scheduleListRepVo = new ScheduleListRepVo();
        scheduleListRepVo.setData(scheduleService.selectBySchool(schoolIdReqVo.getSchoolId()));
        return scheduleListRepVo;
    }


    /**
     * Like getScheduleList, this takes the school id directly and wraps the service result without
     * any check.
     */
    @ApiOperation(value="获取学校下所有班级信息")
    @RequestMapping(value="getClassList",method= RequestMethod.POST)
    public ClassRepVo getClassList(@RequestBody SchoolIdReqVo schoolIdReqVo) {
        ClassRepVo classRepVo = new ClassRepVo();
        classRepVo.setData(classModelService.selectBySchoolId(schoolIdReqVo.getSchoolId()));
        return classRepVo;
    }

    /**
     * The schedule is loaded only to obtain its school id. Courses are listed per school, so
     * schedules of the same school see the same courses whatever their team.
     */
    @ApiOperation(value="获取学校课程")
    @RequestMapping(value="getCourseList",method= RequestMethod.POST)
    public CourseRepVo getCourseList(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {
        CourseRepVo courseRepVo = new CourseRepVo();
        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());

        if (schedule == null) {
            courseRepVo.setSuccess(false);
            courseRepVo.setMessage("请先创建计划");
            return courseRepVo;
        }
        courseRepVo.setData(courseService.selectBySchoolId(schedule.getSchoolId()));

        return courseRepVo;
    }

    /**
     * TeacherClass rows are matched by course name, so the requested course id is first turned
     * into its name within the schedule's school. Each matching row then becomes one entry, and
     * its class name comes from a separate primary-key lookup per row. Example: course 5 named
     * Math with rows for classes 11 and 12 gives two entries, both with course id 5 and course
     * name Math.
     */
    @ApiOperation(value="获取要学习某个学科的班级集合")
    @RequestMapping(value="getCourseClassList",method= RequestMethod.POST)
    public List<GetCourseClassListRepVo> getCourseClassList(@RequestBody CourseClassReqVo courseClassReqVo) {

        List<GetCourseClassListRepVo> repVos = new ArrayList<GetCourseClassListRepVo>();
        Schedule schedule = scheduleService.selectById(courseClassReqVo.getScheduleId());

        // Unlike the other endpoints, a missing schedule here produces a null body rather than a
        // failure object.
        if (schedule == null)
            return null;
        TeacherClass search = new TeacherClass();
        search.setSchoolId(schedule.getSchoolId());
        search.setTeam(schedule.getTeam());

        String courseName = courseService.selectBySchoolIdAndCourseId(schedule.getSchoolId(),courseClassReqVo.getCourseId()).getCourseName();

        search.setCourseName(courseName);

        List<TeacherClass> list = teacherClassService.selectByCourseName(search);
        GetCourseClassListRepVo repVo;
        for (TeacherClass teacherClass : list) {
            repVo = new GetCourseClassListRepVo();
            repVo.setClassId(teacherClass.getClassId());
            repVo.setClassName(classModelService.selectByPrimaryKey(teacherClass.getClassId()).getClassName());
            repVo.setCourseId(courseClassReqVo.getCourseId());
            repVo.setCourseName(courseName);
            repVo.setTeacherName(teacherClass.getTeacherName());
            repVos.add(repVo);
        }


        return repVos;

    }


    /**
     * Lists the class's courses in the schedule's team. Only rows whose singleOrDouble flag equals
     * 1 are requested, because the search object fixes that value.
     */
    @ApiOperation(value="获取班级排课课程")
    @RequestMapping(value="getClassCourseList",method= RequestMethod.POST)
    public ClassCourseRepVo getClassCourseList(@RequestBody GetClassCourseReqVo getClassCourseReqVo) {

        ClassCourseRepVo classCourseRepVo = new ClassCourseRepVo();

        Schedule schedule = scheduleService.selectById(getClassCourseReqVo.getScheduleId());

        if (schedule == null) {
            classCourseRepVo.setSuccess(false);
            classCourseRepVo.setMessage("请先创建计划");
            return classCourseRepVo;
        }

        ClassCourse search = new ClassCourse();
        search.setClassId(getClassCourseReqVo.getClassId());
        search.setSingleOrDouble(1);
        search.setTeam(schedule.getTeam());
        classCourseRepVo.setData(classCourseService.selectByClassIdAndSingleOrDouble(search));


        return classCourseRepVo;

    }

    /**
     * Collapses the school and team's JoinClass rows into one JoinDetail per course group, with
     * the class names joined by commas. Example: rows (group 3, A), (group 3, B), (group 3, A)
     * give one detail for group 3 with classes "A,B". The course name and teacher come from the
     * first row seen for each group.
     */
    @ApiOperation(value="获取合班信息")
    @RequestMapping(value="getJoinList",method= RequestMethod.POST)
    public JoinRepVo getJoinList(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {
        JoinRepVo joinRepVo = new JoinRepVo();
        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            joinRepVo.setSuccess(false);
            joinRepVo.setMessage("请先创建计划");
            return joinRepVo;
        }
        JoinClass joinClass = new JoinClass();
        joinClass.setSchoolId(schedule.getSchoolId());
        joinClass.setTeam(schedule.getTeam());
        List<JoinClass> list = joinClassService.selectByCourse(joinClass);

        List<JoinDetail> joinDetails = new ArrayList<JoinDetail>();
        for (JoinClass temp : list) {
            // Records whether any existing detail already has this row's course group; if none
            // does, a new detail is created below.
            boolean flag = false;
            ClassModel classModel = classModelService.selectByPrimaryKey(temp.getClassId());
            for (JoinDetail joinDetail  : joinDetails) {
                if (temp.getCourseGroup() == joinDetail.getCourseGroup()) {
                    flag = true;
                    // 有包含就不在添加了
                    if (!Arrays.asList(joinDetail.getClassName().split(",")).contains(classModel.getClassName())) {
                        // The membership test above compares against the split names rather than
                        // the raw string, so a class named A is not treated as present just
                        // because A1 is already listed.
                        joinDetail.setClassName(joinDetail.getClassName()+ "," + classModel.getClassName());
                    }
                }
            }
            if (!flag) {
                JoinDetail joinDetail = new JoinDetail();
                joinDetail.setCourseGroup(temp.getCourseGroup());
                joinDetail.setClassName(classModel.getClassName());
                joinDetail.setCourseName(temp.getCourseName());
                // The teacher is looked up once per group, by school, team, class and course of
                // the group's first row; later rows in the same group never change it.
                TeacherClass search = new TeacherClass();
                search.setSchoolId(schedule.getSchoolId());
                search.setTeam(schedule.getTeam());
                search.setClassId(temp.getClassId());
                search.setCourseName(temp.getCourseName());
                joinDetail.setTeacherName(teacherClassService.selectByCourseAndClass(search).getTeacherName());
                joinDetails.add(joinDetail);
            }

        }
        joinRepVo.setData(joinDetails);
        return joinRepVo;

    }

    /**
     * Groups the school and team's teacher-class rows by class id. Each ClassCourseVO keeps its
     * detail rows, and allCount holds the sum of their times. Example: class 7 with Math (times 5)
     * and English (times 4) yields allCount 9, two details, and courseNameList [Math, English].
     */
    @ApiOperation(value="获取导入任课信息")
    @RequestMapping(value="getTeacherClassList",method= RequestMethod.POST)
    public TeacherCourseRepVo getTeacherClassList(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {

        TeacherCourseRepVo teacherCourseRepVo = new TeacherCourseRepVo();
        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            teacherCourseRepVo.setSuccess(false);
            teacherCourseRepVo.setMessage("请先创建计划");
            return teacherCourseRepVo;
        }

        TeacherClass temp = new TeacherClass();
        temp.setSchoolId(schedule.getSchoolId());
        temp.setTeam(schedule.getTeam());
        List<ClassCourseVO> data = new ArrayList<ClassCourseVO>();
        List<String> courseNameList = new ArrayList<String>();
        List<TeacherClass> teacherClasses = teacherClassService.selectBySchoolAndTeam(temp);

        for (TeacherClass teacherClass : teacherClasses) {

            boolean isExist = false;
            // The list check keeps course names distinct and in first-seen order across all
            // classes.
            if (!courseNameList.contains(teacherClass.getCourseName())) {
                courseNameList.add(teacherClass.getCourseName());
            }
            for (ClassCourseVO classCourseVO : data) {
                if(classCourseVO.getClassId() == teacherClass.getClassId()) {
                    isExist = true;
                    ClassCourseDetailVo classCourseDetailVo = new ClassCourseDetailVo(teacherClass);
                    List<ClassCourseDetailVo> classCourseDetailVos= classCourseVO.getList();
                    classCourseDetailVos.add(classCourseDetailVo);
                    // Keeps allCount equal to the sum of times over every detail added to this
                    // class so far.
                    classCourseVO.setAllCount(classCourseVO.getAllCount() + teacherClass.getTimes());
                    classCourseVO.setList(classCourseDetailVos);
                }
            }
            if (!isExist) {
                ClassCourseVO classCourseVO = new ClassCourseVO();
                classCourseVO.setClassId(teacherClass.getClassId());
                classCourseVO.setAllCount(teacherClass.getTimes());
                // The class name is fetched only when a class id is first seen, so there is one
                // lookup per distinct class.
                classCourseVO.setClassName(classModelService.selectByPrimaryKey(teacherClass.getClassId()).getClassName());
                List<ClassCourseDetailVo> classCourseDetailVos= new ArrayList<ClassCourseDetailVo>();
                classCourseDetailVos.add(new ClassCourseDetailVo(teacherClass));
                classCourseVO.setList(classCourseDetailVos);
                data.add(classCourseVO);
            }
        }

        teacherCourseRepVo.setData(data);
        teacherCourseRepVo.setCourseNameList(courseNameList);

        return teacherCourseRepVo;

    }

    /**
     * Builds exactly three groups, course types 1 to 3, each labelled with a fixed name and filled
     * with the school's courses of that type. The schedule id is echoed back in the response.
     */
    @ApiOperation(value="获取主课，副科，公共课列表")
    @RequestMapping(value="getCourseTypeList",method= RequestMethod.POST)
    public GetCourseTypeListRepVo getCourseTypeList(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {
        GetCourseTypeListRepVo getCourseTypeListRepVo = new GetCourseTypeListRepVo();

        List<CourseTypeListVO> data = new ArrayList<CourseTypeListVO>();

        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            getCourseTypeListRepVo.setSuccess(false);
            getCourseTypeListRepVo.setMessage("请先创建计划");
            return getCourseTypeListRepVo;
        }
        for (int i = 1; i <= 3; ++i) {
            CourseTypeListVO vo = new CourseTypeListVO();
            vo.setCourseType(i);
            switch (i) {
                case 1:
                    vo.setCourseTypeName("主课");
                    break;
                case 2:
                    vo.setCourseTypeName("副科");
                    break;
                case 3:
                    vo.setCourseTypeName("公共课");
                    break;
                // Never reached, since the loop only runs for i equal to 1, 2 and 3.
                default:
                    break;
            }
            Course course = new Course();
            course.setSchoolId(schedule.getSchoolId());
            course.setCourseType(i);
            vo.setList(courseService.selectByCourse(course));
            data.add(vo);
        }

        getCourseTypeListRepVo.setData(data);
        getCourseTypeListRepVo.setScheduleId(schedule.getId());


        return  getCourseTypeListRepVo;

    }

    /**
     * Courses with type 0 count as unset. That is the value deleteCourseType writes when it clears
     * a type.
     */
    @ApiOperation(value="获取未设置学科类型的科目")
    @RequestMapping(value="getUnCourseList",method= RequestMethod.POST)
    public CourseRepVo getUnCourseList(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {
        CourseRepVo courseRepVo = new CourseRepVo();
        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            courseRepVo.setSuccess(false);
            courseRepVo.setMessage("请先创建计划");
            return courseRepVo;
        }
        Course course = new Course();
        course.setSchoolId(schedule.getSchoolId());
        course.setCourseType(0);
        courseRepVo.setData(courseService.selectByCourse(course));
        return courseRepVo;

    }

    /**
     * Resets a course's type to 0, making it appear in getUnCourseList again. It refuses when
     * selectHasSchedule reports a positive count for the school and team. On success the BaseVo is
     * returned as constructed.
     */
    @ApiOperation(value="删除设置的 主课 副科 公共课")
    @RequestMapping(value="deleteCourseType",method= RequestMethod.POST)
    public BaseVo deleteCourseType(@RequestBody CourseClassReqVo courseClassReqVo) {
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(courseClassReqVo.getScheduleId());
        if (schedule == null) {
            baseVo.setSuccess(false);
            baseVo.setMessage("请先创建计划");
            return baseVo;
        }

        // Checked before the update so that no course type changes once any schedule exists for
        // this school and team.
        if (teacherClassService.selectHasSchedule(schedule.getSchoolId(), schedule.getTeam()) > 0) {
            baseVo.setSuccess(false);
            baseVo.setMessage("已经排课，不能再删除");
            return baseVo;
        }

        courseService.updateCourseType(courseClassReqVo.getCourseId(), 0, schedule.getSchoolId());
        return baseVo;

    }

    /**
     * Returns the selectById result directly, including null for an unknown id, with no wrapper or
     * failure flag.
     */
    @ApiOperation(value="获取设置的作息  获取排课计划详情")
    @RequestMapping(value="getSchedule",method= RequestMethod.POST)
    public Schedule getSchedule(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {

        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());


        return  schedule;

    }

    /**
     * A GET endpoint that takes scheduleId as a plain request parameter. It writes a two-column
     * sheet, grade then class, with one row per class of the schedule's school.
     */
    @ApiOperation(value="导出模板")
    @RequestMapping(value="export",method= RequestMethod.GET)
    public void export(int scheduleId, HttpServletRequest request, HttpServletResponse response) {
        ExcelUtils excelUtils = new ExcelUtils();
        List<String> headList = new ArrayList<String>();
        headList.add("年级");
        headList.add("班级");

        // These keys pair by position with the header labels above; each data map must use the
        // same keys for its cells to land in the right columns.
        List<String> heardKey = new ArrayList<String>();
        heardKey.add("grade");
        heardKey.add("class");
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        Schedule schedule = scheduleService.selectById(scheduleId);
        if (schedule == null) {
            // The status is set and nothing is written, so a bad id yields an empty 404 response.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        List<ClassModel> list = classModelService.selectBySchoolId(schedule.getSchoolId());
        for (ClassModel classModel : list) {
            // A fresh map per class supplies that row's cells under the grade and class keys.
            Map<String, String> map = new HashMap<String, String>();
            map.put("grade", classModel.getGrade());
            map.put("class", classModel.getClassName());

            data.add(map);
        }
        // The headers, keys and rows are all set before export, which reads them to produce the
        // workbook.
        excelUtils.setHeardList(headList);
        excelUtils.setHeardKey(heardKey);
        excelUtils.setData(data);

        try {
            excelUtils.exportExport(request, response);
        } catch (Exception e) {
            // Any failure while writing is reported only through a 500 status; the exception
            // itself is not rethrown.
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }
}
