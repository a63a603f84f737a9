/*
 * Manages scheduling plans, each identified by a school id and a team value. createSchedule stores
 * a new plan, then initMessage fetches the school's teachers, classes and subjects from the remote
 * campus service and replaces the local rows through initTeacher, initClass and initCourse.
 * copySchedule copies a plan's class-course, teacher-class and teacher-course rows to a new team
 * of the same school, and deleteSchedule removes those rows before the plan itself.
 * initTeacherCourse imports a spreadsheet of class hours and teachers into teacher-class rows; it
 * accepts only a plan whose speed is 2 and moves it to 3. The two injected properties are shared:
 * url is the remote API prefix and also the prefix that upload URLs are rewritten from.
 */
package com.quamevo.controller;

import com.alibaba.fastjson.JSONObject;
import com.quamevo.model.ClassCourse;
import com.quamevo.model.ClassModel;
import com.quamevo.model.Course;
import com.quamevo.model.Schedule;
import com.quamevo.model.Teacher;
import com.quamevo.model.TeacherClass;
import com.quamevo.model.TeacherCourse;
import com.quamevo.service.ClassCourseService;
import com.quamevo.service.ClassModelService;
import com.quamevo.service.CourseService;
import com.quamevo.service.JoinClassService;
import com.quamevo.service.ScheduleService;
import com.quamevo.service.TeacherClassService;
import com.quamevo.service.TeacherCourseService;
import com.quamevo.service.TeacherService;
import com.quamevo.utils.HttpClientUtils;
import com.quamevo.vo.BaseVo;
import com.quamevo.vo.rep.InitRepVo;
import com.quamevo.vo.rep.ScheduleRepVo;
import com.quamevo.vo.req.InitTeacherCourseReqVo;
import com.quamevo.vo.req.ScheduleIdReqVo;
import com.quamevo.vo.req.UpdateScheduleReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 初始化排课表
 */
@RestController
@RequestMapping("/init")
@Api(value = "排课表")
public class InitController {
    @Autowired
    ClassModelService classModelService;

    @Autowired
    TeacherClassService teacherClassService;

    @Autowired
    CourseService courseService;

    @Autowired
    TeacherService teacherService;

    @Autowired
    ScheduleService scheduleService;

    @Autowired
    TeacherCourseService teacherCourseService;

    @Autowired
    JoinClassService joinClassService;

    @Autowired
    ClassCourseService classCourseService;

    /**
     * Base address of the campus service: initMessage prefixes its API paths with it, and
     * initTeacherCourse replaces it in an uploaded file URL.
     */
    @Value("${campus.url}")
    private String url;

    /**
     * Local directory that replaces url in an uploaded file URL; the resolved spreadsheet must lie
     * inside it.
     */
    @Value("${campus.static-url}")
    private String staticUrl;

    @Transactional
    @ApiOperation(value = "创建排课计划")
    @RequestMapping(value = "createSchedule",method = RequestMethod.POST)
    public ScheduleRepVo createSchedule(HttpServletRequest request) {
        ScheduleRepVo baseVo = new ScheduleRepVo();
        Schedule schedule  = new Schedule();
        schedule.setTeam(request.getParameter("team"));

        schedule.setScheduleName(request.getParameter("scheduleName"));
        schedule.setSchoolId(Integer.valueOf(request.getParameter("schoolId")));

        // At most one plan may exist per school and team, so an existing match turns the request
        // into a failure reply.
        Schedule temp = scheduleService.selectBySchoolAndTeam(schedule);
        if (temp == null) {
            scheduleService.insert(schedule);
            // The plan is read again after the insert to obtain its id, because the code never
            // reads an id from the inserted object.
            temp = scheduleService.selectBySchoolAndTeam(schedule);
            // Runs inside this method's transaction, so under Spring's default rule a runtime
            // exception from the remote fetch or parsing also rolls back the plan insert.
            initMessage(schedule.getSchoolId());
            baseVo.setScheduleId(temp.getId());
            return baseVo;
        }

        baseVo.setSuccess(false);
        baseVo.setMessage("该学校该学年学期已创建了排课计划");
        return baseVo;
    }

    @ApiOperation(value = "更新计划")
    @RequestMapping(value = "updateSchedule",method = RequestMethod.POST)
    public BaseVo updateSchedule(@RequestBody UpdateScheduleReqVo updateScheduleReqVo){
        BaseVo baseVo = new BaseVo();

        Schedule schedule = scheduleService.selectById(updateScheduleReqVo.getScheduleId());
        if (schedule == null) {
            baseVo.setSuccess(false);
            baseVo.setMessage("无排课计划");
            return baseVo;
        }
        schedule.setScheduleName(updateScheduleReqVo.getScheduleName());
        schedule.setTeam(updateScheduleReqVo.getTeam());

        scheduleService.update(schedule);

        return baseVo;
    }

    @ApiOperation(value = "复制")
    @RequestMapping(value = "copySchedule",method = RequestMethod.POST)
    public BaseVo copySchedule(@RequestBody UpdateScheduleReqVo updateScheduleReqVo) {
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(updateScheduleReqVo.getScheduleId());
        if (schedule == null) {
            baseVo.setMessage("原始课表不存在");
            baseVo.setSuccess(false);
            return baseVo;
        }

        Schedule temp = new Schedule();
        temp.setSchoolId(schedule.getSchoolId());
        temp.setTeam(updateScheduleReqVo.getTeam());

        // The target team must not already have a plan for this school; otherwise nothing is
        // copied.
        Schedule result = scheduleService.selectBySchoolAndTeam(temp);

        if (result != null) {
            baseVo.setMessage("该学年学期已创建课表计划");
            baseVo.setSuccess(false);
            return baseVo;
        }

        temp.setScheduleName(updateScheduleReqVo.getScheduleName());
        temp.setMorning(schedule.getMorning());
        temp.setAfternoon(schedule.getAfternoon());
        temp.setNight(schedule.getNight());
        // Speed is copied only after the insert, through a separate updateSpeed call on the same
        // object.
        scheduleService.insert(temp);
        temp.setSpeed(schedule.getSpeed());
        scheduleService.updateSpeed(temp);
        Date date = new Date();//创建时间

        //查询班级课程  classCourse
        List<ClassCourse> classCourses = classCourseService.copyClassCourse(schedule.getSchoolId(),schedule.getTeam());
        for (ClassCourse classCourse : classCourses) {
            classCourse.setSchoolId(temp.getSchoolId());
            classCourse.setTeam(temp.getTeam());
            classCourse.setCreateTime(date);
        }

        classCourseService.insertBatch(classCourses);

        //查询老师班级  TeacherClass

        TeacherClass teacherClass = new TeacherClass();
        // The TeacherClass object here is only a filter carrying the source school and team.
        teacherClass.setSchoolId(schedule.getSchoolId());
        teacherClass.setTeam(schedule.getTeam());

        List<TeacherClass> teacherClasses = teacherClassService.selectBySchoolAndTeam(teacherClass);

        for (TeacherClass teacherClass1 : teacherClasses) {
            teacherClass1.setSchoolId(temp.getSchoolId());
            teacherClass1.setTeam(temp.getTeam());
            teacherClass1.setCreateTime(date);
        }

        teacherClassService.insertBatch(teacherClasses);

        // Teacher-course rows are rewritten in place to the new team before the batch insert, as
        // with the two lists above.
        List<TeacherCourse> teacherCourses = teacherCourseService.selectBySchoolIdAndTeam(schedule.getSchoolId(),schedule.getTeam());
        for (TeacherCourse teacherCourse : teacherCourses) {
            teacherCourse.setSchoolId(temp.getSchoolId());
            teacherCourse.setTeam(temp.getTeam());
            teacherCourse.setCreateTime(date);
        }

        teacherCourseService.insertBatch(teacherCourses);

        return baseVo;
    }

    @ApiOperation(value = "删除排课计划")
    @RequestMapping(value = "deleteSchedule",method = RequestMethod.POST)
    public BaseVo deleteSchedule(@RequestBody ScheduleIdReqVo scheduleIdReqVo){
        BaseVo baseVo = new BaseVo();

        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            baseVo.setSuccess(false);
            baseVo.setMessage("无排课计划");
            return baseVo;
        }

        //删除老师课程
        teacherCourseService.deleteBySchoolIdAndTeam(schedule.getSchoolId(),schedule.getTeam());
        //删除合班课程
        joinClassService.deleteBySchoolIdAndTeam(schedule.getSchoolId(),schedule.getTeam());
        //删除班级课程
        classCourseService.deleteBySchoolIdAndTeam(schedule.getSchoolId(),schedule.getTeam());
        //删除老师班级
        TeacherClass teacherClass = new TeacherClass();
        teacherClass.setSchoolId(schedule.getSchoolId());
        teacherClass.setTeam(schedule.getTeam());
        teacherClassService.deleteBySchoolAndTeam(teacherClass);
        //初始化课程
        courseService.initSchoolId(schedule.getSchoolId());
        //删除排课计划
        scheduleService.deleteBySchedule(schedule.getId());

        return baseVo;
    }

    @ApiOperation(value = "获取基础信息")
    @RequestMapping(value = "getInitMessage",method = RequestMethod.POST)
    public InitRepVo getInitMessage(@RequestBody ScheduleIdReqVo scheduleIdReqVo) {
        InitRepVo initRepVo = new InitRepVo();

        Schedule schedule = scheduleService.selectById(scheduleIdReqVo.getScheduleId());
        if (schedule == null) {
            initRepVo.setSuccess(false);
            initRepVo.setMessage("没有改排课计划");
            return initRepVo;
        }

        List<Course> courses = courseService.selectBySchoolId(schedule.getSchoolId());
        List<Teacher> teachers = teacherService.selectBySchoolId(schedule.getSchoolId());
        List<ClassModel> classModels = classModelService.selectBySchoolId(schedule.getSchoolId());

        initRepVo.setClassNumber(classModels.size());
        initRepVo.setCourseNumber(courses.size());
        initRepVo.setTeacherNumber(teachers.size());

        return initRepVo;
    }

    /**
     * 1:老师课时信息
     */
    @Transactional
    @ApiOperation(value = "教师授课信息")
    @RequestMapping(value = "initTeacherCourse",method = RequestMethod.POST)
    public BaseVo initTeacherCourse(@RequestBody InitTeacherCourseReqVo initTeacherCourseReqVo) {
        BaseVo baseVo = new BaseVo();
        Date date = new Date();//创建时间
        try {

        TeacherClass temp = new TeacherClass();
        Schedule schedule = scheduleService.selectById(initTeacherCourseReqVo.getScheduleId());
        // Only a plan with speed 2 can be imported; a successful import sets speed 3, so a second
        // import of the same plan is rejected here.
        if (schedule == null || schedule.getSpeed() != 2) {
            baseVo.setMessage("排课计划不存在或已导入");
            baseVo.setSuccess(false);
            return baseVo;
        }
        temp.setSchoolId(schedule.getSchoolId());
        temp.setTeam(schedule.getTeam());
        List<TeacherClass> list = teacherClassService.selectBySchoolAndTeam(temp);
            if (list != null && list.size() > 0) {
                // Existing teacher-class rows for this school and team are cleared first; the
                // deletion is undone if the import later marks the transaction rollback-only.
                teacherClassService.deleteBySchoolAndTeam(temp);
            }
        String fileUrl = initTeacherCourseReqVo.getUrl();
        // Maps the public file URL to a local path, for example url + "/up/a.xlsx" becomes
        // staticUrl + "/up/a.xlsx".
        fileUrl = fileUrl.replace(url,staticUrl);

        // Both paths are made canonical so that ".." segments are resolved before the startsWith
        // check; Path.startsWith compares whole name elements, not characters.
        File baseDir = new File(staticUrl).getCanonicalFile();
        File excelFile = new File(fileUrl).getCanonicalFile(); //创建文件对象
        if (!excelFile.toPath().startsWith(baseDir.toPath())) {
            baseVo.setMessage("文件路径无效");
            baseVo.setSuccess(false);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return baseVo;
        }
        //获取文件名
        String file = excelFile.getName();
        //创建workbook
        Workbook workbook = null;

        //如果是以xls结尾，那么就是Excel2003版本，反之2007以上
        if(file.endsWith("xls")){
            workbook = new HSSFWorkbook(new FileInputStream(excelFile));
        } else {
            workbook = new XSSFWorkbook(new FileInputStream(excelFile));
        }

        //获取excel文件的第一个sheet，位置从0开始
        Sheet sheet = workbook.getSheetAt(0);

        // getLastRowNum is zero-based, so adding one gives the row count to loop over.
        int rows = sheet.getLastRowNum() + 1;

        // Keys are subject column indexes j starting at 1; values are the matched Course, which
        // can be null when no course has that name.
        Map<Integer,Course> courseTeacherMap = new HashMap<>();

        Course course;
        List<TeacherClass> teacherClasses = new ArrayList<>();//老师班级
        int courseNumber = 0;
        Row sheetRow;
        String[] msg;
            for (int i = 0; i < rows; i++) {
                sheetRow = sheet.getRow(i);

                //第一行为科目，其余行为年级、班级及各科目的课时与老师
                if (i == 0) {
                    int j = 1;
                    // Scans header pairs until the first missing or blank 2j cell; a numeric
                    // header cell makes getStringCellValue throw, which the catch turns into a
                    // failed import.
                    while (sheetRow.getCell(2*j) != null && StringUtils.isNotBlank(sheetRow.getCell(2*j).getStringCellValue().trim())) {
                       course = courseService.selectBySchoolIdAndCourseName(schedule.getSchoolId(),sheetRow.getCell(2*j).getStringCellValue().trim());
                       courseTeacherMap.put(j,course);
                       j++;
                    }
                    // The counter stops one past the last header, so subjects in columns 2, 4 and
                    // 6 leave j at 4 and courseNumber at 3.
                    courseNumber = j - 1;
                } else {
                    // getRow returns null for rows that were never written, so such rows and rows
                    // without a grade are skipped.
                    if (sheetRow == null || sheetRow.getCell(0) == null || StringUtils.isBlank(sheetRow.getCell(0).getStringCellValue().trim())) {
                        //空行
                        continue;
                    }

                    String className = sheetRow.getCell(1).getStringCellValue().trim();//班级
                    ClassModel classModel = new ClassModel();
                    classModel.setSchoolId(schedule.getSchoolId());
                    classModel.setClassName(className);
                    classModel.setGrade(sheetRow.getCell(0).getStringCellValue().trim());
                    // A null result here is not checked; it fails with an exception at setClassId
                    // and the catch block rolls back the import.
                    ClassModel resultClass = classModelService.selectBySchoolIdAndClassNameAndGrade(classModel);

                    for (int j = 1; j <= courseNumber; j++) {
                        Cell cell = sheetRow.getCell(2*j);
                        if (cell == null) {
                            continue;
                        }

                        // The cell is forced to string type so that an hours value typed as a
                        // number can be read with getStringCellValue.
                        cell.setCellType(CellType.STRING);
                        String times = sheetRow.getCell(2*j).getStringCellValue().trim();
                        if (StringUtils.isBlank(times)) {
                            continue;
                        }

                        course = courseTeacherMap.get(j);
                        // The teacher cell is read directly; a missing cell throws, and the catch
                        // reports the import as failed.
                        String teacherName = sheetRow.getCell(2*j + 1).getStringCellValue().trim();
                        Teacher teacher = new Teacher();
                        teacher.setTeacherName(teacherName);
                        teacher.setSchoolId(schedule.getSchoolId());
                        Teacher resultTeacher = teacherService.selectByTeacher(teacher);//按姓名查询老师

                        // A header that matched no course only fails here, once some row actually
                        // has hours under it.
                        if (course == null || resultTeacher == null) {
                            baseVo.setMessage("课程或老师缺失");
                            baseVo.setSuccess(false);
                            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                            return baseVo;
                        }

                        TeacherClass teacherClass = new TeacherClass();
                        teacherClass.setTeam(schedule.getTeam());
                        teacherClass.setSchoolId(schedule.getSchoolId());
                        teacherClass.setCourseName(course.getCourseName());
                        teacherClass.setTeacherName(resultTeacher.getTeacherName());
                        teacherClass.setTeacherId(resultTeacher.getTeacherId());
                        teacherClass.setGrade(sheetRow.getCell(0).getStringCellValue().trim());
                        teacherClass.setClassId(resultClass.getClassId());

                        // Hours have the form "a" or "a+b": "4+2" gives joinTimes 2 and times
                        // 2*2+4=8, "5" gives joinTimes 0 and times 5. Non-numeric parts throw
                        // NumberFormatException, which is caught below.
                        msg = times.split("\\+");

                        if (msg.length > 1) {
                            teacherClass.setJoinTimes(Integer.valueOf(msg[1]));
                            teacherClass.setTimes(Integer.valueOf(msg[1])*2 + Integer.valueOf(msg[0]));
                        } else {
                            teacherClass.setJoinTimes(0);
                            teacherClass.setTimes(Integer.valueOf(msg[0]));
                        }
                        teacherClass.setStatus(0);
                        teacherClass.setCreateTime(date);
                        teacherClasses.add(teacherClass);
                    }
                }
            }

            // Rows are inserted only after the whole sheet has parsed, so any early return leaves
            // no new teacher-class rows behind.
            teacherClassService.insertBatch(teacherClasses);

            schedule.setSpeed(3);
            scheduleService.updateSpeed(schedule);

        } catch (Exception e){
            System.out.println(e);
            baseVo.setSuccess(false);
            baseVo.setMessage("导入失败：" + e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return baseVo;
    }

    /**
     * Makes three GET calls (teachers, classes, subjects) and maps each response's "data" array
     * into model objects. A missing key or a null response causes a NullPointerException that
     * propagates to createSchedule. The BaseVo results of the three init methods are ignored, so a
     * validation failure keeps the old rows and the plan is still created.
     */
    private void initMessage(int schoolId) {
        //老师信息
        JSONObject teacherList = HttpClientUtils.httpGet(url + "/api/EasyN/GetSchoolTeacher?SchoolId=" + schoolId);
        List<JSONObject> openTeacherList = (List<JSONObject>) teacherList.get("data");
        List<Teacher> teachers = new ArrayList<>();
        for (JSONObject json : openTeacherList) {
            Teacher teacher = new Teacher();
            teacher.setSchoolId(Integer.valueOf(json.get("school_id").toString()));
            teacher.setTeacherId(Integer.valueOf(json.get("teacher_id").toString()));
            teacher.setTeacherName(json.get("name").toString());
            teachers.add(teacher);
        }
        initTeacher(teachers);

        //班级
        JSONObject classList = HttpClientUtils.httpGet(url + "/api/EasyN/GetSchoolClass?SchoolId=" + schoolId);
        List<JSONObject> openClasses = (List<JSONObject>) classList.get("data");
        List<ClassModel> classModels = new ArrayList<>();
        for (JSONObject json : openClasses) {
            ClassModel classModel = new ClassModel();
            classModel.setSchoolId(Integer.valueOf(json.get("school_id").toString()));
            classModel.setClassId(Integer.valueOf(json.get("class_id").toString()));
            classModel.setGrade(json.get("gardeName").toString());
            classModel.setClassName(json.get("class_name").toString());
            classModels.add(classModel);
        }
        initClass(classModels);

        // 课程
        JSONObject courseList = HttpClientUtils.httpGet(url + "/api/EasyN/GetSchoolSubject?SchoolId=" + schoolId);
        List<JSONObject> openCourses = (List<JSONObject>)courseList.get("data");
        List<Course>  courses = new ArrayList<>();
        for (JSONObject json : openCourses) {
            Course course = new Course();
            course.setSchoolId(Integer.valueOf(json.get("school_id").toString()));
            course.setCourseId(Integer.valueOf(json.get("subject_id").toString()));
            course.setCourseName(json.get("subject_name").toString());
            // All subjects fetched from the campus service are stored with course type 0.
            course.setCourseType(0);
            courses.add(course);
        }
        initCourse(courses);
    }


    /**
     * Any course with id 0 or a blank name marks the result failed, and the loop stops at the
     * first such course. The delete and insert then run only while the result still reports
     * success. The school id of the first element is used for all rows, and an empty list throws
     * at get(0).
     */
    public BaseVo initCourse(List<Course> courseList) {

        BaseVo baseVo = new BaseVo();

        for (Course course : courseList) {
            if (course.getCourseId() == 0 || StringUtils.isBlank(course.getCourseName())) {
                baseVo.setSuccess(false);
                baseVo.setMessage("缺少参数");
                break;
            }
        }

        //先删除原有数据
        List<Course> list = courseService.selectBySchoolId(courseList.get(0).getSchoolId());
        if (baseVo.isSuccess() && list != null && list.size() > 0) {
            courseService.deleteSchoolId(courseList.get(0).getSchoolId());
        }

        if (baseVo.isSuccess()) {
            courseService.insertBatch(courseList);
            baseVo.setSuccess(true);
            return baseVo;
        }

        return baseVo;
    }

    public BaseVo initClass(List<ClassModel> classList) {
        BaseVo baseVo = new BaseVo();

        for (ClassModel classModel : classList) {
            // A class also needs a non-zero school id and a non-blank grade, which initCourse does
            // not check for courses.
            if (classModel.getClassId() == 0 || StringUtils.isBlank(classModel.getClassName())
                    || StringUtils.isBlank(classModel.getGrade()) || classModel.getSchoolId() == 0) {
                baseVo.setSuccess(false);
                baseVo.setMessage("缺少参数");
                break;
            }
        }

        //先删除原有数据
        List<ClassModel> list = classModelService.selectBySchoolId(classList.get(0).getSchoolId());
        // Existing classes are removed only when the school has any, and only when every incoming
        // class passed validation.
        if (baseVo.isSuccess() && list != null && list.size() > 0)
            classModelService.deleteSchool(classList.get(0).getSchoolId());

        if (baseVo.isSuccess()) {
            classModelService.insertBatch(classList);
            baseVo.setSuccess(true);
            return baseVo;
        }
        return baseVo;
    }


    /**
     * Deduplicates by teacher name, keeping the first occurrence: two entries with the same name
     * but different ids keep only the first id. It then validates, replaces and inserts the rows
     * the same way as initCourse.
     */
    public BaseVo initTeacher(List<Teacher> teacherList) {
        //去重
        List<Teacher> result = new ArrayList<>();

        boolean isExist;
        for (Teacher teacher : teacherList) {
            isExist = false;
            for (Teacher t : result) {
                // equals is called on the stored name, so a null name in an earlier entry throws a
                // NullPointerException.
                if (t.getTeacherName().equals(teacher.getTeacherName())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                result.add(teacher);
            }
        }



        BaseVo baseVo = new BaseVo();

        for (Teacher teacher : result) {
            // Validation runs on the deduplicated list, so a bad entry that shares a name with an
            // earlier entry is skipped and never checked.
            if (teacher.getSchoolId() == 0 || StringUtils.isBlank(teacher.getTeacherName())
                    || teacher.getTeacherId() == 0) {
                baseVo.setSuccess(false);
                baseVo.setMessage("缺少参数");
                break;
            }
        }

        //先删除原有数据
        List<Teacher> list = teacherService.selectBySchoolId(result.get(0).getSchoolId());
        if (baseVo.isSuccess() && list != null && list.size() > 0) {
            teacherService.deleteSchool(result.get(0).getSchoolId());
        }

        if (baseVo.isSuccess()) {
            teacherService.insertBatch(result);
            baseVo.setSuccess(true);
            return baseVo;
        }

        return baseVo;
    }
}
