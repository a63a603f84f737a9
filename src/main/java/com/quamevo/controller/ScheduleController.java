/*
 * REST endpoints under /schedule that build a timetable step by step for one schedule plan, which
 * each request names by scheduleId. firstChoose creates the empty class slots for every day and
 * period. setCourseType, joinClass, deleteJoinClass and noSchedule then configure course types,
 * merged classes and blocked slots, and refuse once any teacher-class row is scheduled.
 * secondChoose places all courses of one type through initWeekCourse, which writes the class
 * timetable (ClassCourse) and the teacher timetable (TeacherCourse) together and falls back to
 * wider passes, optimizeCourse and changeClass swaps; recall clears placements. Queries are scoped
 * by the plan's school id and team, and failures come back as a BaseVo with success false and a
 * message.
 */
package com.quamevo.controller;

import com.quamevo.model.ClassCourse;
import com.quamevo.model.ClassModel;
import com.quamevo.model.Course;
import com.quamevo.model.JoinClass;
import com.quamevo.model.Schedule;
import com.quamevo.model.TeacherClass;
import com.quamevo.model.TeacherCourse;
import com.quamevo.service.ClassCourseService;
import com.quamevo.service.ClassModelService;
import com.quamevo.service.CourseService;
import com.quamevo.service.JoinClassService;
import com.quamevo.service.ScheduleService;
import com.quamevo.service.TeacherClassService;
import com.quamevo.service.TeacherCourseService;
import com.quamevo.vo.BaseVo;
import com.quamevo.vo.req.CourseGroupReqVo;
import com.quamevo.vo.req.FirstReqVo;
import com.quamevo.vo.req.JoinClassReqVo;
import com.quamevo.vo.req.NoScheduleReqVo;
import com.quamevo.vo.req.ParallelClassReqVo;
import com.quamevo.vo.req.RecallReqVo;
import com.quamevo.vo.req.SetTypeReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/schedule")
@Api("排课表")
public class ScheduleController {
    
    /**
     * Services injected by Spring; every read and write of schedules, courses, class slots,
     * teacher slots and merged-class groups goes through them.
     */
    @Autowired
    ClassCourseService classCourseService;
    @Autowired
    ClassModelService classModelService;
    @Autowired
    TeacherCourseService teacherCourseService;
    @Autowired
    TeacherClassService teacherClassService;
    @Autowired
    CourseService courseService;
    @Autowired
    JoinClassService joinClassService;
    @Autowired
    ScheduleService scheduleService;
    
    /**
     * 作息安排
     * @param firstReqVo
     * @return
     */
    @ApiOperation("作息安排")
    @RequestMapping(value="firstChoose",method=RequestMethod.POST)
    public BaseVo firstChoose(@RequestBody FirstReqVo firstReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(firstReqVo.getScheduleId());
        // Speed 0 marks a plan with no daily routine yet; the branch ends by setting speed to 2,
        // so a repeat call for the same plan falls into the else branch and inserts no second set
        // of slots.
        if(schedule!=null&&schedule.getSpeed()==0){
        	schedule.setMorning(firstReqVo.getMorning());
        	schedule.setAfternoon(firstReqVo.getAfternoon());
        	schedule.setNight(firstReqVo.getNight());
        	scheduleService.updateZuoxi(schedule);
        	// Periods per day are the sum of the three parts, e.g. morning 4, afternoon 3, night 2
        	// gives 9 periods; setClassCourse reads this value back from the request object.
        	firstReqVo.setDayNumber(firstReqVo.getMorning()+firstReqVo.getAfternoon()+firstReqVo.getNight());
	    	List<ClassCourse> classCourses = new ArrayList<ClassCourse>();
	    	// Days 1 to 7 each get dayNumber single-week rows, so 9 periods a day yields 63 empty
	    	// slot rows, all built before one batch insert.
	    	for(int i = 1;i<=7;i++){
	            classCourses.addAll(setClassCourse(false,i,firstReqVo));
	        }
	    	classCourseService.insertSchoolClass(classCourses);
	    	// Speed moves to 2 only after the slot rows are inserted, so the plan is marked as
	    	// having a routine only once its slots exist.
	    	schedule.setSpeed(2);
	    	scheduleService.updateSpeed(schedule);
        }else{
        	baseVo.setMessage("排课计划不存在或已生成作息");
        	baseVo.setSuccess(false);
        }
        return baseVo;
    }
    
    
    /**
     * 设置公共课，主课，副课
     * @param setTypeReqVo
     * @return
     */
    @ApiOperation("设置公共资源课，主课，副课")
    @RequestMapping(value="setCourseType",method=RequestMethod.POST)
    public BaseVo setCourseType(@RequestBody SetTypeReqVo setTypeReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(setTypeReqVo.getScheduleId());
        if(schedule==null){
        	baseVo.setMessage("参数有误");
        	baseVo.setSuccess(false);
        	return baseVo;
        }
        // A positive count means some teacher-class row of this school and team is already
        // scheduled; course types are then locked, because secondChoose selects courses by type.
        if(teacherClassService.selectHasSchedule(schedule.getSchoolId(), schedule.getTeam())>0){
        	baseVo.setMessage("已经部分排课，不能再设置");
        	baseVo.setSuccess(false);
        	return baseVo;
        }
	    for(Integer courseId:setTypeReqVo.getCourseIdList()){
	    	// The type does not change between iterations, so this check either rejects on the
	    	// first course before any update or passes for all of them; an empty id list skips the
	    	// loop and returns success.
	    	if(setTypeReqVo.getCourseType()!=1 && setTypeReqVo.getCourseType()!=2 && setTypeReqVo.getCourseType()!=3){
	    		baseVo.setMessage("课程类型错误");
	        	baseVo.setSuccess(false);
	        	return baseVo;
	    	}
	    	courseService.updateCourseType(courseId, setTypeReqVo.getCourseType(), schedule.getSchoolId());
	    }
        return baseVo;
    }
    
    /**
     * 合班
     */
    @ApiOperation("合班")
    @RequestMapping(value="joinClass",method=RequestMethod.POST)
    public BaseVo joinClass(@RequestBody JoinClassReqVo joinClassReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(joinClassReqVo.getScheduleId());
        // Merging is refused once scheduling has started, since placement reads merged groups
        // while it writes slots.
        if(teacherClassService.selectHasSchedule(schedule.getSchoolId(), schedule.getTeam())>0){
        	baseVo.setMessage("已经部分排课，不能再设置");
        	baseVo.setSuccess(false);
        	return baseVo;
        }
        Course course = courseService.selectBySchoolIdAndCourseId(schedule.getSchoolId(), joinClassReqVo.getCourseId());
        List<JoinClass> list = new ArrayList<JoinClass>();
        // The first class fixes the grade, and every later class must match it, e.g. grade values
        // of 7, 7, 8 are rejected at the third class.
        String grade = null;//记录年级
        String teacherName = null;
        for(Integer classId:joinClassReqVo.getClassIdList()){
        	ClassModel classModel = classModelService.selectByPrimaryKey(classId);
        	 if(grade==null){
        		 grade= classModel.getGrade();
        	 }
        	 if(!grade.equals(classModel.getGrade())){
        		 baseVo.setMessage("合班不能跨年段");
             	 baseVo.setSuccess(false);
             	 return baseVo;
        	 }
        	 TeacherClass teacherClass = new TeacherClass();
        	 teacherClass.setTeam(schedule.getTeam());
        	 teacherClass.setSchoolId(schedule.getSchoolId());
        	 teacherClass.setCourseName(course.getCourseName());
        	 teacherClass.setClassId(classId);
        	 // The teacher-class row for this course and class supplies the teacher; the first
        	 // class fixes the teacher name and every later class must have the same teacher.
        	 TeacherClass resultTeacherClass = teacherClassService.selectByCourseAndClass(teacherClass);
        	 if(teacherName==null){
        		 teacherName = resultTeacherClass.getTeacherName();
        	 }
        	 if(!teacherName.equals(resultTeacherClass.getTeacherName())){
        		 baseVo.setMessage("合班必须同一个老师");
             	 baseVo.setSuccess(false);
             	 return baseVo;
        	 }
    		 JoinClass joinClass = new JoinClass();
    		 joinClass.setSchoolId(schedule.getSchoolId());
    		 joinClass.setClassId(classId);
    		 joinClass.setTeam(schedule.getTeam());
    		 joinClass.setCourseId(course.getCourseId());
    		 joinClass.setCourseName(course.getCourseName());
    		 // A class that already has a merge row for this course is rejected, so one class
    		 // belongs to at most one group per course.
    		 List<JoinClass> joinClasses = joinClassService.selectByCourse(joinClass);
    		 if(joinClasses!=null&&joinClasses.size()>0){
    			 baseVo.setSuccess(false);
    			 baseVo.setMessage("不能重复合班");
    			 return baseVo;
    		 }
    		 // Rows are only collected here and inserted after the loop, so any rejection inside
    		 // the loop writes nothing.
    		 list.add(joinClass);
        }
        joinClassService.insertBatch(list);
        return baseVo;
    }
    
    /**
     * 删除合班
     */
    @ApiOperation("删除某个合班信息")
    @RequestMapping(value="deleteJoinClass",method=RequestMethod.POST)
    public BaseVo deleteJoinClass(@RequestBody CourseGroupReqVo courseGroupReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(courseGroupReqVo.getScheduleId());
        if(teacherClassService.selectHasSchedule(schedule.getSchoolId(), schedule.getTeam())>0){
        	baseVo.setMessage("已经部分排课，不能再删除");
        	baseVo.setSuccess(false);
        	return baseVo;
        }
        // The whole group named by courseGroup is deleted, not a single class's row.
        joinClassService.deleteCourseGroup(courseGroupReqVo.getCourseGroup());
        return baseVo;
    }
    
    /**
     * 不排课
     */
    @ApiOperation("不排课")
    @RequestMapping(value="noSchedule",method=RequestMethod.POST)
    public BaseVo noSchedule(@RequestBody NoScheduleReqVo noScheduleReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(noScheduleReqVo.getScheduleId());
        if(teacherClassService.selectHasSchedule(schedule.getSchoolId(), schedule.getTeam())>0){
        	baseVo.setMessage("已经部分排课，不能再设置");
        	baseVo.setSuccess(false);
        	return baseVo;
        }
        // Each entry is "day-period", e.g. "3-5" marks day 3, period 5; only single-week slots are
        // matched.
        for(String msg:noScheduleReqVo.getList()){
        	try{
        		String[] arrayMsg = msg.split("-");
        		ClassCourse  classCourse = new ClassCourse();
        		classCourse.setTeam(schedule.getTeam());
        		classCourse.setSchoolId(schedule.getSchoolId());
        		classCourse.setWeek(Integer.valueOf(arrayMsg[0]));
        		classCourse.setCourseNumber(Integer.valueOf(arrayMsg[1]));
        		classCourse.setSingleOrDouble(1);
        		// Level 1 narrows the match to one class, level 2 to one grade; any other level
        		// leaves both unset, so only school, team, day, period and week kind filter the
        		// slots.
        		if(noScheduleReqVo.getLevel()==1){
        			classCourse.setClassId(noScheduleReqVo.getClassId());
        		}
        		if(noScheduleReqVo.getLevel()==2){
        			classCourse.setGrade(noScheduleReqVo.getGrade());
        		}
        		List<ClassCourse> list = classCourseService.selectClassCourseByClass(classCourse);
        		for(ClassCourse temp:list){
        			// The "不排课" name makes the slot non-blank, so placement skips it; recall
        			// number 1 clears these names again.
        			temp.setCourseName("不排课");
        			classCourseService.updateByPrimaryKey(temp);
        		}
        	}catch(Exception e){
        		// A bad entry only flags the response as failed; the loop goes on, so other
        		// entries are still applied and earlier updates stay.
        		System.out.println("不排课"+e.toString());
    			baseVo.setSuccess(false);
    	        baseVo.setMessage("格式不对");
        	}
        }
        return baseVo;
    }
    
    /**
     * 设置拟排科目，设置优先区间前的提示
     * @param parallelClassReqVo
     * @return
     */
    @ApiOperation("选择拟排科目类型，设置优先区间  提示")
    @RequestMapping(value="secondChooseBefore",method=RequestMethod.POST)
    public BaseVo secondChooseBefore(@RequestBody ParallelClassReqVo parallelClassReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(parallelClassReqVo.getScheduleId());
        StringBuffer stringBuffer = new StringBuffer();
        // Only builds a message counting the classes the level covers: one named class, all
        // classes of a grade, or every class of the school; nothing is written.
        if(parallelClassReqVo.getLevel()==1){
        	ClassModel classModel = classModelService.selectByPrimaryKey(parallelClassReqVo.getClassId());
        	stringBuffer.append("本次不排课设置，只涉及"+classModel.getClassName());
        }else if(parallelClassReqVo.getLevel()==2){
        	List<ClassModel> list = classModelService.selectBySchoolIdAndGrade(schedule.getSchoolId(), parallelClassReqVo.getGrade());
        	stringBuffer.append("本次不排课设置，共涉及"+list.size()+"个班");
        }else{
        	List<ClassModel> list = classModelService.selectBySchoolId(schedule.getSchoolId());
        	stringBuffer.append("本次不排课设置，共涉及"+list.size()+"个班");
        }
        baseVo.setMessage(stringBuffer.toString());
        return baseVo;
    }
    
    /**
     * Runs as one Spring transaction, so the many slot, teacher and status updates below commit
     * together.
     */
    @Transactional
    @ApiOperation("选择拟排科目类型，设置优先区间")
    @RequestMapping(value="secondChoose",method=RequestMethod.POST)
    public BaseVo secondChoose(@RequestBody ParallelClassReqVo parallelClassReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(parallelClassReqVo.getScheduleId());
        // Stays false here, so the alternate-week branches below and in insertTeacherCourse are
        // not taken.
        boolean isDouble = false;//控制是否含单双周
        List<ClassCourse> limitList = new ArrayList<ClassCourse>();//该年级或班级的优先时间
        
        // An interval "d-p" with d above 5 is a double-week day: "7-3" becomes double week, day 2,
        // period 3, while "4-2" stays single week, day 4, period 2.
        for(String msg:parallelClassReqVo.getIntervalList()){
        	String[] arrayMsg = msg.split("-");
        	ClassCourse classCourse = new ClassCourse();
        	if(Integer.valueOf(arrayMsg[0])>5){
        		classCourse.setSingleOrDouble(2);
        		classCourse.setWeek(Integer.valueOf(arrayMsg[0])-5);
        	}else{
        		classCourse.setSingleOrDouble(1);
        		classCourse.setWeek(Integer.valueOf(arrayMsg[0]));
        	}
            classCourse.setCourseNumber(Integer.valueOf(arrayMsg[1]));
            limitList.add(classCourse);
        }
        
        
        // Loads every course of the school with the requested type; for each one, the
        // teacher-class rows within the level's scope are gathered.
        Course course = new Course();
        course.setSchoolId(schedule.getSchoolId());
        course.setCourseType(parallelClassReqVo.getCourseType());
        List<Course> courseList = courseService.selectByCourse(course);
        List<TeacherClass> teacherClasses = new ArrayList<TeacherClass>();
        int courseCount = 0;
        for(Course course1:courseList){
        	TeacherClass search = new TeacherClass();
        	search.setSchoolId(schedule.getSchoolId());
        	search.setCourseName(course1.getCourseName());
        	search.setTeam(schedule.getTeam());
        	if(parallelClassReqVo.getLevel()==1){
        		search.setClassId(parallelClassReqVo.getClassId());
        	}
        	if(parallelClassReqVo.getLevel()==2){
        		search.setGrade(parallelClassReqVo.getGrade());
        	}
        	List<TeacherClass> teacherClassList = teacherClassService.selectByCourseName(search);
        	if(teacherClassList.isEmpty()){
        		continue;
        	}
        	// Only the first row's weekly times count per course, e.g. two courses whose first
        	// rows need 3 and 2 periods need at least 5 intervals.
        	courseCount+=teacherClassList.get(0).getTimes();
        	teacherClasses.addAll(teacherClassList);
        }
        // Rejects before any write when the required periods exceed the chosen intervals.
        if(courseCount>limitList.size()){
        	baseVo.setSuccess(false);
        	baseVo.setMessage("所要设置的公共课程数大于选择课表时段，请重新设置");
        	return baseVo;
        }
        // Day order 1 to 5 used for double periods; it is one list for all classes in the loop, so
        // rotations done by initWeekCourse for one class carry over to the next.
        List<Integer> joinList = new ArrayList<Integer>();
        for(int i = 1;i<=5;i++){
        	joinList.add(i);
        }
        // A HashSet drops rows that TeacherClass equality treats as equal, and its iteration order
        // is unspecified, so classes are not placed in list order.
        Set<TeacherClass> teacherClassSet = new HashSet<TeacherClass>(teacherClasses);
        for(TeacherClass temp:teacherClassSet){
    		//插入教师总表信息
	    	TeacherCourse teacherCourse = new TeacherCourse();
	    	teacherCourse.setSchoolId(schedule.getSchoolId());
	    	teacherCourse.setTeacherName(temp.getTeacherName());
	    	teacherCourse.setTeam(schedule.getTeam());
	    	teacherCourse.setCourseName(temp.getCourseName());
	    	// The teacher's blank weekly grid for this course and team is created once, the first
	    	// time the teacher is met; later rows of the same teacher reuse it.
	    	if(teacherCourseService.isCreateCourse(teacherCourse)==0){
	    		insertTeacherCourse(isDouble,teacherCourse);
	    	}
	    	//取第一条有效信息来做匹配
    		TeacherClass searchTeacher = new TeacherClass();
    		searchTeacher.setTeacherName(temp.getTeacherName());
    		searchTeacher.setSchoolId(temp.getSchoolId());
    		searchTeacher.setClassId(temp.getClassId());
    		searchTeacher.setTeam(temp.getTeam());
    		searchTeacher.setCourseName(temp.getCourseName());
     		// Reloads the row so a status set during this loop is seen; status 1 means it is
     		// already scheduled, e.g. as a partner of a merged class handled earlier.
     		TeacherClass teacherClass = teacherClassService.selectByTeacher(searchTeacher);
             if(teacherClass.getStatus()==1){
             	continue;
             }
             ClassCourse classCourse = new ClassCourse();
             classCourse.setClassId(temp.getClassId());
             classCourse.setTeam(schedule.getTeam());
             //若双周不考虑
             if(isDouble){
            	 continue;
             }
             classCourse.setSingleOrDouble(1);
             // The class's single-week slot rows are loaded once and passed in; initWeekCourse
             // edits these objects in memory and saves each change.
             List<ClassCourse> classCourses = classCourseService.selectByClassIdAndSingleOrDouble(classCourse);
             initWeekCourse(joinList,teacherClass,teacherCourse,classCourses,limitList,0);
             // Marks this teacher-class row scheduled after placement, whether or not every period
             // found a slot.
             teacherClassService.updateSchedule(teacherClass.gettClassId());
        	//合班优化
		    JoinClass joinClass = new JoinClass();
		    joinClass.setSchoolId(schedule.getSchoolId());
		    joinClass.setTeam(schedule.getTeam());
			joinClass.setCourseId(courseService.selectBySchoolIdAndCourseName(schedule.getSchoolId(), teacherClass.getCourseName()).getCourseId());
			joinClass.setClassId(classCourse.getClassId());
			List<JoinClass> joinClasses = joinClassService.selectByCourse(joinClass);
			if(joinClasses!=null&&joinClasses.size()>0){
				List<JoinClass> resultList = joinClassService.selectByCourseGroup(joinClasses.get(0).getCourseGroup());
				for(JoinClass joinClass1:resultList){
					TeacherClass searchTeacherClass = new TeacherClass();
					searchTeacherClass.setSchoolId(schedule.getSchoolId());
					searchTeacherClass.setTeam(schedule.getTeam());
					searchTeacherClass.setCourseName(teacherClass.getCourseName());
					searchTeacherClass.setClassId(joinClass1.getClassId());
					TeacherClass resultTeacherClass = teacherClassService.selectByCourseAndClass(searchTeacherClass);
					teacherClassService.updateSchedule(resultTeacherClass.gettClassId());
				}
			}
        }
        return baseVo;
    }
    
    @ApiOperation("排课撤回")
    @RequestMapping(value="recall",method=RequestMethod.POST)
    public BaseVo recall(@RequestBody RecallReqVo recallReqVo){
        BaseVo baseVo = new BaseVo();
        Schedule schedule = scheduleService.selectById(recallReqVo.getScheduleId());
        // Steps undo in order: 1 clears blocked slots, while 2, 3 and 4 undo course types 3, 1 and
        // 2; any other number changes nothing and returns success.
        switch (recallReqVo.getNumber()) {
		case 1:{
			ClassCourse classCourse = new ClassCourse();
            classCourse.setSchoolId(schedule.getSchoolId());
            classCourse.setCourseName("不排课");
            classCourse.setTeam(schedule.getTeam());
            classCourseService.recallClassCourse(classCourse);
            break;
		}
		case 2:{
			recall(3,schedule);
			break;
		}
		case 3:{
			recall(1,schedule);
			break;
		}
		case 4:{
			recall(2,schedule);
			break;
		}
		}
        return baseVo;
    }
    
	/**
	 * 按课程类型撤回排课
	 * @param courseType
	 * @param schedule
	 */
	private void recall(int courseType, Schedule schedule) {
		// For each course of the type, the class slots holding its name are recalled first, then
		// each teacher's slots and teacher-class row for that course.
		Course course = new Course();
		course.setSchoolId(schedule.getSchoolId());
		course.setCourseType(courseType);
		List<Course> list = courseService.selectByCourse(course);
		for(Course temp:list){
			ClassCourse classCourse = new ClassCourse();
			classCourse.setSchoolId(schedule.getSchoolId());
			classCourse.setCourseName(temp.getCourseName());
			classCourse.setTeam(schedule.getTeam());
            classCourseService.recallClassCourse(classCourse);
            
	    	TeacherClass teacherClass = new TeacherClass();
	    	teacherClass.setSchoolId(schedule.getSchoolId());
	    	teacherClass.setTeam(schedule.getTeam());
	    	teacherClass.setCourseName(temp.getCourseName());
			List<TeacherClass> teacherClasses = teacherClassService.selectByCourseName(teacherClass);
			for(TeacherClass teacherClass1:teacherClasses){
				TeacherCourse teacherCourse = new TeacherCourse();
				teacherCourse.setSchoolId(schedule.getSchoolId());
				teacherCourse.setTeam(schedule.getTeam());
				teacherCourse.setTeacherName(teacherClass1.getTeacherName());
				teacherCourse.setCourseName(temp.getCourseName());
				teacherCourseService.recallTeacherCourse(teacherCourse);
				// Recalled per teacher-class row, so secondChoose can schedule this row again.
				teacherClassService.recallTeacherClass(teacherClass1.gettClassId());
			}
		}
	} 
    
   //录入作息相关信息
    private List<ClassCourse> setClassCourse(boolean isDouble, int week, FirstReqVo firstReqVo) {
        List<ClassCourse> classCourses = new ArrayList<ClassCourse>();
        // The plan is reloaded on each call, once per day, only for its school id and team.
        Schedule schedule = scheduleService.selectById(firstReqVo.getScheduleId());
        Date date = new Date();
        for(int j = 1;j<=firstReqVo.getDayNumber();j++){
        	ClassCourse classCourse = new ClassCourse();
	        classCourse.setSingleOrDouble(isDouble ? 2 : 1);
	        classCourse.setSchoolId(schedule.getSchoolId());
	        classCourse.setWeek(week);
	        classCourse.setCourseNumber(j);
	        // One timestamp is shared by all rows of the day.
	        classCourse.setCreateTime(date);
	        classCourses.add(classCourse);
	        classCourse.setTeam(schedule.getTeam());
        }
        return classCourses;
    }
    
    /**
     * 先安排连排的两节课，再在优先区间内逐节排课，排不满时放宽到全部时段递归重排
     */
    private void initWeekCourse(List<Integer> joinList,TeacherClass teacherClass, TeacherCourse teacherCourse, List<ClassCourse> list,List<ClassCourse> limitList,int functionTimes) {
    	// Distinct periods from the intervals in first-seen order, e.g. intervals 1-3, 2-3, 1-4
    	// give [3, 4]; the day of an interval is ignored here, so the double-period pass checks
    	// only periods.
    	List<Integer> sort = new ArrayList<Integer>();
    	String team = teacherClass.getTeam();
    	// All rows in list share one week kind, so the first row's value is used for the teacher
    	// lookups; list must not be empty.
    	int singleOrDouble = list.get(0).getSingleOrDouble();
    	for(ClassCourse classCourse:limitList){
    		if(!sort.contains(classCourse.getCourseNumber())){
    			sort.add(classCourse.getCourseNumber());
    		}
    	}
    	// times counts periods placed in this call and joinTimes the double periods; both feed the
    	// remaining counts if a wider pass follows.
    	int times = 0;
    	int joinTimes = 0;
    	//处理合班项
    	for(int w = 0;w<=4;w++){
    		// Days come in joinList order, with at most one double period per day because of the
    		// break after success; the list is rotated while w advances, e.g. placing on day 1 of
    		// [1,2,3,4,5] gives [2,3,4,5,1], so w=1 then visits day 3.
    		int week = joinList.get(w);
    		if(joinTimes==teacherClass.getJoinTimes()){
    			break;
    		}
    		for(int i = 0;i<sort.size();i++){
    			int courseNumber  = sort.get(i);
                ClassCourse classCourse = getClassCourse(list, week, courseNumber);
                // A pair needs the next period among the allowed periods too, e.g. with sort [3,
                // 4, 6] only 3-4 can form a pair.
                if(sort.contains(courseNumber+1)){
                	ClassCourse classCourseNext = getClassCourse(list, week, courseNumber+1);
                	//相邻两节都空才排
                	if(StringUtils.isBlank(classCourse.getCourseName())&&StringUtils.isBlank(classCourseNext.getCourseName())){
                    	Course course = courseService.selectBySchoolIdAndCourseName(teacherClass.getSchoolId(), teacherCourse.getCourseName());
                        //查询教师当天排课情况
                        TeacherCourse searchTeacherCourse = new TeacherCourse();
                        searchTeacherCourse.setTeam(team);
                        searchTeacherCourse.setSchoolId(teacherCourse.getSchoolId());
                        searchTeacherCourse.setGrade(teacherCourse.getGrade());
                        searchTeacherCourse.setTeacherName(teacherCourse.getTeacherName());  
                        searchTeacherCourse.setSingleOrDouble(singleOrDouble);
                        searchTeacherCourse.setWeek(week);
                        searchTeacherCourse.setCourseName(teacherCourse.getCourseName());
                        // The teacher's count of this course on this day; at 2 or more the rest of
                        // this day's periods are skipped.
                        int dayCourse = teacherCourseService.selectTeacherDayCourseNumber(searchTeacherCourse);
            			if(dayCourse>=2){
            				break;
            			}
                		searchTeacherCourse.setCourseNumber(courseNumber);
                        TeacherCourse teacherFirst = teacherCourseService.selectTeacherCourse(searchTeacherCourse);
                		searchTeacherCourse.setCourseNumber(courseNumber+1);
                        TeacherCourse teacherSecond = teacherCourseService.selectTeacherCourse(searchTeacherCourse);
                        // Both periods must be free in the class timetable and in the teacher's
                        // timetable before the pair is written to both.
                        if(StringUtils.isBlank(teacherFirst.getCourseName())&&StringUtils.isBlank(teacherSecond.getCourseName())){
                            classCourse.setCourseOpenId(course.getCourseId());
                            classCourse.setCourseName(teacherClass.getCourseName());
                            classCourseNext.setCourseOpenId(course.getCourseId());
                            classCourseNext.setCourseName(teacherClass.getCourseName());
                            classCourseService.updateByPrimaryKey(classCourse);
                            classCourseService.updateByPrimaryKey(classCourseNext);
                            teacherFirst.setCourseName(teacherCourse.getCourseName());
                            teacherFirst.setClassId(classCourse.getClassId()+"");
                            teacherSecond.setCourseName(teacherCourse.getCourseName());
                            teacherSecond.setClassId(classCourse.getClassId()+"");
                            teacherCourseService.updateTeacherCourse(teacherFirst);
                            teacherCourseService.updateTeacherCourse(teacherSecond);
                            times+=2;
                            // Both used periods move to the end, e.g. sort [3, 4, 5] becomes [5,
                            // 3, 4], so later days try other periods first.
                            sort = reSort(sort,courseNumber);
                            sort = reSort(sort,courseNumber+1);
                            joinList = reSort(joinList,week);
                            joinTimes++;
		                	break;
                        }
                	}
                }
			}
    	}
    	// Single-period pass over days 1 to 5, placing at most one period per day and stopping
    	// once times reaches the row's target.
    	int before = 0;//存储上一次排课节数
    	for(int week = 1;week<=5;week++){
    		if(times==teacherClass.getTimes()){
	    		break;
	    	}
	    	// The period used on the previous day goes to the end, so consecutive days prefer
	    	// different periods.
	    	if(before>0){
	    		sort = reSort(sort,before);
	    	}//把上一次排课的节数调到末尾
        	for(int i = 0;i<sort.size();i++){
        		int courseNumber = sort.get(i);
                ClassCourse classCourse = getClassCourse(list, week, courseNumber);
                boolean flag = false;
                // The slot must match an interval by day and period; the week kind of the interval
                // is not compared.
                for(ClassCourse temp:limitList){
                	if(temp.getWeek()==classCourse.getWeek()&&temp.getCourseNumber()==classCourse.getCourseNumber()){
                		flag=true;
                		break;
                	}
                }
                if(flag&&StringUtils.isBlank(classCourse.getCourseName())){
                	//当天已排该课则跳过
                	Course course = courseService.selectBySchoolIdAndCourseName(teacherClass.getSchoolId(), teacherClass.getCourseName());
                    // The course is set on the in-memory slot before the check below; if the day
                    // check fails, the slot object keeps the name but is not saved.
                    classCourse.setCourseOpenId(course.getCourseId());
                    classCourse.setCourseName(teacherClass.getCourseName());
                    // If the class already has this course on this day, the day is left and the
                    // next day is tried.
                    if(classCourseService.selectCourseByClassIdAndWeek(classCourse)>0){
                    	break;
                    }
                    //查询教师该节排课情况
                    TeacherCourse searchTeacherCourse = new TeacherCourse();
                    searchTeacherCourse.setTeam(team);
                    searchTeacherCourse.setSchoolId(teacherCourse.getSchoolId());
                    searchTeacherCourse.setGrade(teacherCourse.getGrade());
                    searchTeacherCourse.setTeacherName(teacherCourse.getTeacherName());
                    searchTeacherCourse.setSingleOrDouble(singleOrDouble);
                    searchTeacherCourse.setWeek(week);
                    searchTeacherCourse.setCourseNumber(courseNumber);
                    searchTeacherCourse.setCourseName(teacherClass.getCourseName());
                    TeacherCourse result = teacherCourseService.selectTeacherCourse(searchTeacherCourse);
        			// A teacher already at 2 periods of this course on this day also ends this
        			// day.
        			if(teacherCourseService.selectTeacherDayCourseNumber(searchTeacherCourse)>=2){
        				break;
        			}
        			JoinClass joinClass = new JoinClass();
        			joinClass.setSchoolId(classCourse.getSchoolId());
					joinClass.setTeam(classCourse.getTeam());
					joinClass.setCourseId(classCourse.getCourseOpenId());//归属课表课程
					joinClass.setClassId(classCourse.getClassId());
					List<JoinClass> joinClasses = joinClassService.selectByCourse(joinClass);
					// For a merged class, every class of the group must be blank at this same slot
					// and the teacher must be free; otherwise the next period is tried.
					if(joinClasses!=null&&joinClasses.size()>0){
						//判断该班所在组是否都无排课
						boolean isClash = false;//冲突判断
						List<ClassCourse> joinClassList = new ArrayList<ClassCourse>();
						List<JoinClass> resultList = joinClassService.selectByCourseGroup(joinClasses.get(0).getCourseGroup());
						for(JoinClass temp:resultList){
							ClassCourse joinClassCourse = new ClassCourse();
							joinClassCourse.setTeam(classCourse.getTeam());
							joinClassCourse.setClassId(temp.getClassId());
							joinClassCourse.setWeek(classCourse.getWeek());
							joinClassCourse.setCourseNumber(classCourse.getCourseNumber());
							joinClassCourse.setSingleOrDouble(classCourse.getSingleOrDouble());
							ClassCourse joinResultClassCourse = classCourseService.selectClassCourse(joinClassCourse);
							joinClassList.add(joinResultClassCourse);
							if(StringUtils.isNotBlank(joinResultClassCourse.getCourseName())){
								isClash = true;
								break;
							}
						}
						if(isClash||StringUtils.isNotBlank(result.getCourseName())){
							continue;
						}
						// The group's class ids are joined with trailing commas, e.g. classes 12
						// and 15 give "12,15,", and one teacher slot records all of them.
						String classIdString="";
						for(ClassCourse temp:joinClassList){
							classIdString += temp.getClassId()+",";
							temp.setCourseOpenId(course.getCourseId());
							temp.setCourseName(teacherClass.getCourseName());
							classCourseService.updateByPrimaryKey(temp);
						}
						result.setGrade(classCourse.getGrade());
						result.setClassId(classIdString);
						result.setCourseName(classCourse.getCourseName());
						teacherCourseService.updateTeacherCourse(result);
        				times++;
        				before = courseNumber;
                		break;
					}
                    // For a class not in a merged group, the slot is written only when the teacher
                    // is free at this period; otherwise the loop moves on to the next period.
                    if(StringUtils.isBlank(result.getCourseName())){
                        classCourseService.updateByPrimaryKey(classCourse);
                        result.setGrade(classCourse.getGrade());
                        result.setClassId(classCourse.getClassId()+"");
                        result.setCourseName(classCourse.getCourseName());
                        teacherCourseService.updateTeacherCourse(result);
        				times++;
        				before = courseNumber;
                		break;
                    }
                }
             }
    	}
    	
    	//递归 优化优先时间
    	if(functionTimes>1){
    		// Calls run with functionTimes 0, then 1, then 2, so when periods are still missing
    		// the third call ends with optimizeCourse instead of recursing.
    		optimizeCourse(teacherClass);
    	}else{
        	if(times<teacherClass.getTimes()){
        		// The target is reduced in the shared object to what is still missing, e.g.
        		// needing 5 and placing 3 leaves times 2; optimizeCourse later reads this value.
        		teacherClass.setTimes(teacherClass.getTimes()-times);
        		teacherClass.setJoinTimes(teacherClass.getJoinTimes()-joinTimes);
        		// The next pass allows every period of days 1 to 5, up to the largest period
        		// number of the school and team, e.g. 5 days by 9 periods gives 45 intervals.
        		limitList = new ArrayList<ClassCourse>();
        		int maxCourseNumber = classCourseService.selectMaxCourseNumber(teacherClass.getSchoolId(),team);
        		for(int i = 1;i<=5;i++){
        			for(int j = 1;j<=maxCourseNumber;j++){
        				ClassCourse temp = new ClassCourse();
        				temp.setWeek(i);
        				temp.setCourseNumber(j);
        				limitList.add(temp);
        			}
        		}
	    		functionTimes++;
	    		initWeekCourse(joinList,teacherClass, teacherCourse, list, limitList, functionTimes);
	    	}
    	}
    }
    
    /**
     * Repeats up to the row's remaining times, each round making at most one successful change,
     * and stops early after a round in which nothing changes.
     */
    private void optimizeCourse(TeacherClass teacherClass){
    	int times = teacherClass.getTimes();
    	while(times>0){
    		boolean flag = false;
    		// Blank slots of this class and team; each is a candidate source for moving the course
    		// in.
    		List<ClassCourse> noClassList = classCourseService.selectNoCourse(teacherClass.getClassId(), teacherClass.getTeam());//排课中非约束节数的无课项
    	    L:
        	for(ClassCourse classCourse:noClassList){
        		// Target days run from two before to two after the blank slot's day, wrapping
        		// within 1 to 5: day 4 plus 2 becomes 1, and day 1 minus 2 becomes 4.
        		for(int i = -2;i<=2;i++){
        			int weekChange = classCourse.getWeek()+i;
        			if(weekChange>5){
        				weekChange-=5;
        			}
        			if(weekChange<1){
        				weekChange+=5;
        			}
        			// A day on which the class already has this course is skipped, which keeps at
        			// most one such period per day.
        			List<ClassCourse> list = classCourseService.selectWeekCourse(classCourse.getClassId(), weekChange, classCourse.getSingleOrDouble(),teacherClass.getCourseName(),teacherClass.getTeam());
    				if(list.size()>0){
    					continue;
    				}
    				for(int j = -1;j<=1;j++){
    					// Target periods run from one before to one after, limited to 1 through
    					// the largest period; with day and period offsets both 0 the target is the
    					// blank slot itself.
    					int courseNumberChange = classCourse.getCourseNumber()+j;
    					if(courseNumberChange>classCourseService.selectMaxCourseNumber(teacherClass.getSchoolId(), teacherClass.getTeam())||courseNumberChange<1){
    						continue;
    					}
    					// The first successful change ends both loops through the labelled break,
    					// and the blank list is reloaded in the next round.
    					if(changeClass(classCourse,teacherClass,weekChange,courseNumberChange)){
    						flag = true;
    						break;
    					}
    				}
            		if(flag){
                		break L;
                	}
        		}
        	}
        	if(flag){
        		times --;
        	}else{
        		break;
        	}
     	}
    }

    /**
     * Puts the course into the target slot at weekChange and courseNumberChange: a blank target
     * simply receives it, while an occupied target swaps its course into the blank source slot,
     * with both teachers' timetables updated.
     */
    private boolean changeClass(ClassCourse classCourse, TeacherClass teacherClass,int weekChange,int courseNumberChange) {
    	//源数据区
    	String team = classCourse.getTeam();
    	int week = classCourse.getWeek();
    	int courseNumber = classCourse.getCourseNumber();
    	//检验要替换的目标的合法性
        ClassCourse searchClass = new ClassCourse();
        searchClass.setSingleOrDouble(classCourse.getSingleOrDouble());
        searchClass.setClassId(classCourse.getClassId());
        searchClass.setWeek(weekChange);
        searchClass.setCourseNumber(courseNumberChange);
        searchClass.setTeam(team);
        // The target slot is looked up by class, week kind, day, period and team.
        ClassCourse nextClass = classCourseService.selectClassCourse(searchClass);
    	if(StringUtils.isBlank(nextClass.getCourseName())){
    		String courseName = teacherClass.getCourseName();
    		String nextCourseName = nextClass.getCourseName();
	        TeacherCourse teacherCourse = new TeacherCourse();
	        teacherCourse.setTeam(team);
	        teacherCourse.setSchoolId(classCourse.getSchoolId());
	        teacherCourse.setSingleOrDouble(classCourse.getSingleOrDouble());
	        teacherCourse.setGrade(classCourse.getGrade());
	        teacherCourse.setWeek(weekChange);
	        teacherCourse.setCourseNumber(courseNumberChange);
	        teacherCourse.setCourseName(courseName);
	        teacherCourse.setTeacherName(teacherClass.getTeacherName());
	        teacherCourse.setClassId(classCourse.getClassId()+"");
	        // Even for a blank target, the move fails when the teacher already has a lesson at
	        // that day and period.
	        if(StringUtils.isNotBlank(teacherCourseService.selectTeacherCourse(teacherCourse).getCourseName())){
	        	return false;
	        }
    		//直接换
            classCourse.setCourseOpenId(nextClass.getCourseOpenId());
            // The target is blank, so the source takes a blank name and stays free, and only the
            // target gains the course.
            classCourse.setCourseName(nextCourseName);
            nextClass.setCourseOpenId(courseService.selectBySchoolIdAndCourseName(classCourse.getSchoolId(), courseName).getCourseId());
            nextClass.setCourseName(courseName);
            
            classCourseService.updateByPrimaryKey(classCourse);
            classCourseService.updateByPrimaryKey(nextClass);
			
	        teacherCourseService.updateTeacherCourse(teacherCourse);
    		return true;
    	}else {
		    JoinClass joinClass = new JoinClass();
		    joinClass.setSchoolId(nextClass.getSchoolId());
		    joinClass.setTeam(nextClass.getTeam());
			joinClass.setCourseId(nextClass.getCourseOpenId());//归属课表课程
			joinClass.setClassId(nextClass.getClassId());
			List<JoinClass> joinClasses = joinClassService.selectByCourse(joinClass);
			// Occupied targets that are blocked, part of a merged group, or belong to a course
			// whose first teacher-class row has double periods are left alone.
			boolean joinClassFlag = joinClasses!=null&&joinClasses.size()>0;
			TeacherClass searchTeacherClass = new TeacherClass();
			searchTeacherClass.setSchoolId(nextClass.getSchoolId());
			searchTeacherClass.setTeam(nextClass.getTeam());
			searchTeacherClass.setCourseName(nextClass.getCourseName());
			List<TeacherClass> teacherClasses = teacherClassService.selectByCourseName(searchTeacherClass);
			boolean joinTimesFlag = teacherClasses.size()>0&&teacherClasses.get(0).getJoinTimes()>0;
    		if(!nextClass.getCourseName().equals("不排课")&&!joinClassFlag&&!joinTimesFlag){
                TeacherClass replaceClassTeacher = new TeacherClass();
                replaceClassTeacher.setSchoolId(classCourse.getSchoolId());
                replaceClassTeacher.setGrade(classCourse.getGrade());
                replaceClassTeacher.setClassId(classCourse.getClassId());
                replaceClassTeacher.setCourseName(nextClass.getCourseName());
                replaceClassTeacher.setTeam(team);
    			// The teacher of the occupying course in this class must be free at the source
    			// slot, and this row's teacher must be free at the target.
    			String nextTeacher = teacherClassService.selectByCourseAndClass(replaceClassTeacher).getTeacherName();
    	        TeacherCourse searchTeacher = new TeacherCourse();
    	        searchTeacher.setSchoolId(classCourse.getSchoolId());
    	        searchTeacher.setSingleOrDouble(classCourse.getSingleOrDouble());
    	        searchTeacher.setTeacherName(teacherClass.getTeacherName());
    	        searchTeacher.setWeek(weekChange);
    	        searchTeacher.setCourseNumber(courseNumberChange);
    	        searchTeacher.setTeam(team);
    	        TeacherCourse teacherCourse = teacherCourseService.selectTeacherCourse(searchTeacher);
    	        
    	        TeacherCourse nextTeacherCourseSearch = new TeacherCourse();
    	        nextTeacherCourseSearch.setSchoolId(classCourse.getSchoolId());
    	        nextTeacherCourseSearch.setSingleOrDouble(classCourse.getSingleOrDouble());
    	        nextTeacherCourseSearch.setTeacherName(nextTeacher);
    	        nextTeacherCourseSearch.setWeek(week);
    	        nextTeacherCourseSearch.setCourseNumber(courseNumber);
    	        nextTeacherCourseSearch.setTeam(team);
    	        TeacherCourse nextTeacherCourse = teacherCourseService.selectTeacherCourse(nextTeacherCourseSearch);
    	        if(StringUtils.isBlank(nextTeacherCourse.getCourseName())&&StringUtils.isBlank(teacherCourse.getCourseName())){
    	        		String courseName = teacherClass.getCourseName();
    	        		String nextCourseName = nextClass.getCourseName();
    					classCourse.setCourseOpenId(nextClass.getCourseOpenId());
    					classCourse.setCourseName(nextCourseName);
    					nextClass.setCourseOpenId(courseService.selectBySchoolIdAndCourseName(classCourse.getSchoolId(), courseName).getCourseId());
    					nextClass.setCourseName(courseName);
    					classCourseService.updateByPrimaryKey(classCourse);
    					classCourseService.updateByPrimaryKey(nextClass);
    					// The teacher's slot at the target now records this course and class.
    					teacherCourse.setGrade(teacherClass.getGrade());
    					teacherCourse.setCourseName(courseName);
    					teacherCourse.setClassId(teacherClass.getClassId()+"");
    					teacherCourseService.updateTeacherCourse(teacherCourse);

    					// The other teacher gains the source slot, and the save below then clears
    					// that teacher's old slot at the target by reusing the same object with
    					// the target day and period.
    					nextTeacherCourse.setGrade(nextClass.getGrade());
    					nextTeacherCourse.setCourseName(nextCourseName);
    					nextTeacherCourse.setClassId(nextClass.getClassId()+"");
    					teacherCourseService.updateTeacherCourse(nextTeacherCourse);
						
						
						nextTeacherCourse.setWeek(weekChange);
		        		nextTeacherCourse.setCourseNumber(courseNumberChange);
						nextTeacherCourse.setCourseName(null);
						nextTeacherCourse.setClassId(null);
						teacherCourseService.updateTeacherCourse(nextTeacherCourse);
						return true;
    				}
			}
    	}
    	// Reached when the target is occupied and the swap rules or teacher checks fail.
    	return false;
	}

	//若原有数字 移动到最后
    private List<Integer> reSort(List<Integer> list,int number){
    	// Moves the value to the end of the list in place and returns the same list; callers pass
    	// a value already in it, e.g. [3, 4, 5] with 3 gives [4, 5, 3].
    	int index = -1;
    	for(int i = 0;i<list.size();i++){
    		if(list.get(i)==number){
    			index=i;
    			break;
    		}
    	}
    	// remove with an int argument removes by position, not by value.
    	list.remove(index);
    	list.add(number);
    	return list;
    }

    //获取课表记录
    private ClassCourse getClassCourse(List<ClassCourse> list, int week,
            int courseNumber) {
        // Returns the first row matching the day and period, or null when none matches.
        ClassCourse result = null;
        for(ClassCourse classCourse:list){
            if(classCourse.getWeek()==week&&classCourse.getCourseNumber()==courseNumber){
                result = classCourse;
                break;
            }
        }
        return result;
    }
    
    private void insertTeacherCourse(boolean isDouble,TeacherCourse teacherCourse) {
        List<TeacherCourse> list = new ArrayList<TeacherCourse>();
        // Always builds a single-week grid, plus a double-week grid when isDouble is set, and
        // inserts them in one batch.
        list.addAll(createWeekTeacherCourse(teacherCourse,false));
        if(isDouble){
            list.addAll(createWeekTeacherCourse(teacherCourse,true));
        }
        teacherCourseService.insertBatch(list);
    }
    
    private List<TeacherCourse> createWeekTeacherCourse(TeacherCourse teacherCourse ,boolean isDouble){
        int singleOrDouble = 1;
        if(isDouble){
            singleOrDouble = 2;
        }
        Date date = new Date();
        List<TeacherCourse> list = new ArrayList<TeacherCourse>();
        //每天最大节数
        int courseNumMax = classCourseService.selectMaxCourseNumber(teacherCourse.getSchoolId(),teacherCourse.getTeam());
        for(int i = 1;i<=7;i++){
            for(int j = 1;j<=courseNumMax;j++){
                TeacherCourse temp = new TeacherCourse();
                temp.setTeam(teacherCourse.getTeam());
                temp.setSchoolId(teacherCourse.getSchoolId());
                // Only identifying fields are copied; course name stays unset, so every slot
                // starts free for the blank checks in placement.
                temp.setClassId(teacherCourse.getClassId());
                temp.setGrade(teacherCourse.getGrade());
                temp.setTeacherName(teacherCourse.getTeacherName());
                temp.setWeek(i);
                temp.setCourseNumber(j);
                temp.setCreateTime(date);
                temp.setSingleOrDouble(singleOrDouble);
                list.add(temp);
            }
        }
        return list;
    }
    
}
