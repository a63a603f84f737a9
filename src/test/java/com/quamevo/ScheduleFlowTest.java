/*
 * Walks the timetable flow of a plan. firstChoose writes each class's empty week, setCourseType
 * sorts courses into types, joinClass groups classes, noSchedule marks periods 不排课, secondChoose
 * places one type's courses into class_course and teacher_course, and recall takes one step back.
 * Most tests start from importedPlan, whose plan already has seven periods a day and the teaching
 * of a sheet, then check the resulting rows with SQL. Class ids 101 and 102 are 高一 1班 and 2班 and
 * 201 is 高二 1班; course ids 11 to 14 are 语文, 数学, 音乐 and 体育. Types must be set before placing, and
 * once a class is placed, types and joins can no longer change.
 */
package com.quamevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Routine, course types, joined classes, "不排课", placing and recall.
 */
class ScheduleFlowTest extends ApiTestBase {
    /**
     * Three classes with three courses each; 语文 "4+1" in 1班 counts as six periods, so 语文 and 数学
     * together fill 6+4+3 + 4+4+4 = 25 periods.
     */
    static final List<String[]> SHEET = Arrays.asList(
            new String[] {"年级", "班级", "语文", "", "数学", "", "音乐", ""},
            new String[] {"高一", "1班", "4+1", "张伟", "4", "李娜", "2", "王芳"},
            new String[] {"高一", "2班", "4", "刘洋", "4", "李娜", "2", "王芳"},
            new String[] {"高二", "1班", "3", "刘洋", "4", "张伟", "2", "王芳"});
    /**
     * 语文 in 1班 and 2班 has the same teacher (张伟), so those two classes can be joined for it.
     */
    static final List<String[]> JOINED = Arrays.asList(
            new String[] {"年级", "班级", "语文", "", "数学", ""},
            new String[] {"高一", "1班", "4", "张伟", "3", "李娜"},
            new String[] {"高一", "2班", "4", "张伟", "3", "刘洋"},
            new String[] {"高二", "1班", "3", "刘洋", "3", "王芳"});
    /**
     * Counts the periods of one class given to one course name.
     */
    static final String PLACED = "SELECT COUNT(*) FROM class_course WHERE class_id = ? AND course_name = ?";
    /** class periods whose course is not in that period of its teacher's timetable */
    static final String UNTAUGHT = "SELECT COUNT(*) FROM class_course c JOIN teacher_class t ON t.class_id = c.class_id"
            + " AND t.course_name = c.course_name WHERE NOT EXISTS (SELECT 1 FROM teacher_course p WHERE"
            + " p.teacher_name = t.teacher_name AND p.week = c.week AND p.course_number = c.course_number"
            + " AND p.course_name = c.course_name AND p.class_id = CONCAT(c.class_id, ''))";
    /** periods whose course id is not that of their course name (0 when empty or "不排课") */
    static final String WRONG_IDS = "SELECT COUNT(*) FROM class_course c LEFT JOIN course k ON k.course_name = c.course_name"
            + " WHERE c.course_open_id <> IFNULL(k.course_id, 0)";

    /**
     * Builds "day-period" strings for days 1 to 5, day by day: days(3) gives 1-1, 1-2, 1-3, 2-1 …
     * 5-3, fifteen in all.
     */
    static List<String> days(int periods) {
        List<String> list = new ArrayList<>();
        for (int week = 1; week <= 5; week++) {
            for (int n = 1; n <= periods; n++) {
                list.add(week + "-" + n);
            }
        }
        return list;
    }

    /**
     * Sets the listed courses of the plan to one course type.
     */
    JSONObject types(int id, int type, Integer... courseIds) throws Exception {
        return api("/schedule/setCourseType", json("scheduleId", id, "courseType", type, "courseIdList", Arrays.asList(courseIds)));
    }

    /**
     * Level 3 places the type over every class of the plan in one call.
     */
    JSONObject place(int id, int type, List<String> intervals) throws Exception {
        return api("/schedule/secondChoose", json("scheduleId", id, "level", 3, "courseType", type, "intervalList", intervals));
    }

    /** places the type's courses class by class */
    void placeClasses(int id, int type, List<String> intervals, int... classIds) throws Exception {
        // Level 1 with a classId places one class per call, in the order given, and each call must
        // succeed.
        for (int classId : classIds) {
            assertTrue(api("/schedule/secondChoose", json("scheduleId", id, "level", 1, "classId", classId, "courseType", type,
                    "intervalList", intervals)).getBooleanValue("success"));
        }
    }

    int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    void firstChooseWritesEveryClassesWeekOnce() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // Four morning, three afternoon and one night period make 8 a day, so each class gets 7
        // days × 8 = 56 empty rows, 168 for three classes.
        assertTrue(api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 1)).getBooleanValue("success"));
        assertEquals(3 * 7 * 8, count("SELECT COUNT(*) FROM class_course WHERE course_name IS NULL"));
        assertEquals(7 * 8, count("SELECT COUNT(*) FROM class_course WHERE class_id = 201 AND grade = '高二'"));
        // Writing the routine moves the plan to stage 2.
        assertEquals(2, api("/getSchedule", json("scheduleId", id)).getIntValue("speed"));
        // A second firstChoose is refused and adds no rows, so the week is written only once.
        assertEquals("排课计划不存在或已生成作息",
                api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 1)).getString("message"));
        assertEquals(3 * 7 * 8, count("SELECT COUNT(*) FROM class_course"));
    }

    @Test
    void courseTypesAreSetListedAndDeleted() throws Exception {
        // A plan of school 2 also exists, so its courses must stay out of school 1's type lists.
        createPlan(2, "2026-1");
        int id = createPlan(SCHOOL, "2026-1");
        assertTrue(types(id, 1, 11, 12).getBooleanValue("success"));
        assertTrue(types(id, 3, 14).getBooleanValue("success"));
        // Type 4 is refused, while types 1 and 3 above are accepted.
        assertEquals("课程类型错误", types(id, 4, 13).getString("message"));

        JSONObject list = api("/getCourseTypeList", json("scheduleId", id));
        assertEquals(id, list.getIntValue("scheduleId"));
        JSONArray data = list.getJSONArray("data");
        // Entries come in type order: 主课 with 语文 and 数学, an empty type 2, then type 3 holding 体育.
        assertEquals("主课", data.getJSONObject(0).getString("courseTypeName"));
        assertEquals(2, data.getJSONObject(0).getJSONArray("list").size());
        assertEquals(0, data.getJSONObject(1).getJSONArray("list").size());
        assertEquals("体育", data.getJSONObject(2).getJSONArray("list").getJSONObject(0).getString("courseName"));

        // 音乐 is the one course left without a type.
        JSONArray untyped = api("/getUnCourseList", json("scheduleId", id)).getJSONArray("data");
        assertEquals(1, untyped.size());
        assertEquals("音乐", untyped.getJSONObject(0).getString("courseName"));

        // Removing the type of 数学 returns it to the untyped list, which then holds two.
        assertTrue(api("/deleteCourseType", json("scheduleId", id, "courseId", 12)).getBooleanValue("success"));
        assertEquals(2, api("/getUnCourseList", json("scheduleId", id)).getJSONArray("data").size());
    }

    @Test
    void courseTypesAndJoinsAreFrozenOnceAClassIsScheduled() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        types(id, 2, 13);
        // Placing type 2 (音乐) over the whole school puts classes on the timetable.
        place(id, 2, days(7));
        // After that, setting a type, removing one and joining classes are all refused, and 音乐
        // keeps type 2.
        assertEquals("已经部分排课，不能再设置", types(id, 1, 11).getString("message"));
        assertEquals("已经排课，不能再删除", api("/deleteCourseType", json("scheduleId", id, "courseId", 13)).getString("message"));
        assertEquals("已经部分排课，不能再设置", api("/schedule/joinClass",
                json("scheduleId", id, "courseId", 12, "classIdList", Arrays.asList(101, 102))).getString("message"));
        assertEquals(2, count("SELECT course_type FROM course WHERE course_id = 13"));
    }

    @Test
    void joinClassGroupsClassesOfOneGradeAndTeacher() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        assertTrue(api("/schedule/joinClass", json("scheduleId", id, "courseId", 12, "classIdList", Arrays.asList(101, 102)))
                .getBooleanValue("success"));
        JSONObject group = api("/getJoinList", json("scheduleId", id)).getJSONArray("data").getJSONObject(0);
        // A group lists its class names joined by commas, with its course and teacher.
        assertEquals("1班,2班", group.getString("className"));
        assertEquals("数学", group.getString("courseName"));
        assertEquals("李娜", group.getString("teacherName"));
        // Renaming class 101 shows at once, so names are read from class_model when listed rather
        // than stored with the join.
        jdbc.update("UPDATE class_model SET class_name = '12班' WHERE class_id = 101");
        assertEquals("12班,2班", api("/getJoinList", json("scheduleId", id)).getJSONArray("data").getJSONObject(0).getString("className"));
        assertEquals("请先创建计划", api("/getJoinList", json("scheduleId", id + 1)).getString("message"));

        // The same classes in another order still count as the same join.
        assertEquals("不能重复合班", api("/schedule/joinClass",
                json("scheduleId", id, "courseId", 12, "classIdList", Arrays.asList(102, 101))).getString("message"));
        // 101 and 201 are in different grades.
        assertEquals("合班不能跨年段", api("/schedule/joinClass",
                json("scheduleId", id, "courseId", 13, "classIdList", Arrays.asList(101, 201))).getString("message"));
        // 语文 in 101 and 102 has different teachers (张伟 and 刘洋).
        assertEquals("合班必须同一个老师", api("/schedule/joinClass",
                json("scheduleId", id, "courseId", 11, "classIdList", Arrays.asList(101, 102))).getString("message"));

        // Deleting by the group's courseGroup removes the join, leaving an empty list.
        assertTrue(api("/schedule/deleteJoinClass", json("scheduleId", id, "courseGroup", group.getIntValue("courseGroup")))
                .getBooleanValue("success"));
        assertEquals(0, api("/getJoinList", json("scheduleId", id)).getJSONArray("data").size());
    }

    @Test
    void noScheduleMarksAClassAGradeOrTheSchoolAndRecallUndoesIt() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // No night periods, so each day has periods 1 to 7 and 5-7 is the last period of day 5.
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 0));
        api("/schedule/noSchedule", json("scheduleId", id, "level", 1, "classId", 201, "list", Arrays.asList("1-1")));
        api("/schedule/noSchedule", json("scheduleId", id, "level", 2, "grade", "高一", "list", Arrays.asList("2-2", "2-3")));
        api("/schedule/noSchedule", json("scheduleId", id, "level", 3, "list", Arrays.asList("5-7")));
        String marked = "SELECT GROUP_CONCAT(CONCAT(class_id, ':', week, '-', course_number) ORDER BY class_id, week, course_number)"
                + " FROM class_course WHERE course_name = '不排课'";
        // Level 1 marked only 201 at 1-1, level 2 both 高一 classes at 2-2 and 2-3, level 3 all
        // three classes at 5-7.
        assertEquals("101:2-2,101:2-3,101:5-7,102:2-2,102:2-3,102:5-7,201:1-1,201:5-7", jdbc.queryForObject(marked, String.class));
        // A period with no "day-period" dash is refused.
        assertEquals("格式不对", api("/schedule/noSchedule", json("scheduleId", id, "level", 3, "list", Arrays.asList("5"))).getString("message"));

        // Recall number 1 clears every 不排课 mark of the plan.
        assertTrue(api("/schedule/recall", json("scheduleId", id, "number", 1)).getBooleanValue("success"));
        assertEquals(0, count("SELECT COUNT(*) FROM class_course WHERE course_name IS NOT NULL"));
    }

    @Test
    void secondChooseBeforeTellsHowManyClassesAreTouched() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // One class is named by its class name; a grade or the whole school gives the number of
        // classes touched.
        assertEquals("本次不排课设置，只涉及2班", api("/schedule/secondChooseBefore", json("scheduleId", id, "level", 1, "classId", 102)).getString("message"));
        assertEquals("本次不排课设置，共涉及2个班", api("/schedule/secondChooseBefore", json("scheduleId", id, "level", 2, "grade", "高一")).getString("message"));
        assertEquals("本次不排课设置，共涉及3个班", api("/schedule/secondChooseBefore", json("scheduleId", id, "level", 3)).getString("message"));
    }

    @Test
    void secondChoosePlacesEveryCourseOfTheTypeInClassAndTeacherTimetables() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        types(id, 1, 11, 12);
        assertTrue(place(id, 1, days(7)).getBooleanValue("success"));

        // Each 语文 and 数学 teaching row gets exactly its times in periods of its class and is marked
        // placed (status 1).
        for (Map<String, Object> tc : jdbc.queryForList("SELECT * FROM teacher_class WHERE course_name IN ('语文', '数学')")) {
            assertEquals(tc.get("times"), count(PLACED, tc.get("class_id"), tc.get("course_name")), tc.toString());
            assertEquals(1, tc.get("status"));
        }
        // 音乐 is not of type 1, so it stays unplaced.
        assertEquals(0, count(PLACED, 101, "音乐"));
        // the same periods stand in the teachers' timetables
        assertEquals(25, count("SELECT COUNT(*) FROM teacher_course WHERE course_name IS NOT NULL"));
        // teacher_course.class_id is compared as text through CONCAT, since for joined classes it
        // holds a list such as '101,102,'.
        assertEquals(0, count(UNTAUGHT));
        // no teacher is in two classes at one period
        assertEquals(0, count("SELECT COUNT(*) FROM (SELECT t.teacher_name FROM class_course c JOIN teacher_class t"
                + " ON t.class_id = c.class_id AND t.course_name = c.course_name"
                + " GROUP BY t.teacher_name, c.week, c.course_number HAVING COUNT(*) > 1) clash"));
        // "4+1": a double period in two neighbouring periods of one day
        assertTrue(count("SELECT COUNT(*) FROM class_course a JOIN class_course b ON b.class_id = a.class_id"
                + " AND b.week = a.week AND b.course_number = a.course_number + 1 AND b.course_name = a.course_name"
                + " WHERE a.class_id = 101 AND a.course_name = '语文'") >= 1);
    }

    @Test
    void secondChoosePassesOverACourseOfTheTypeThatNobodyTeaches() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        // 体育 (14) has no teacher in the sheet; placing still succeeds and 语文 of 102 gets all four
        // periods.
        types(id, 1, 11, 14);
        assertTrue(place(id, 1, days(7)).getBooleanValue("success"));
        assertEquals(4, count(PLACED, 102, "语文"));
    }

    @Test
    void secondChoosePlacesAJoinedCourseOnlyWhereItsTeacherIsFree() throws Exception {
        // 张伟 teaches 语文 in both 高一 classes and 数学 in 高二 1班, four periods each.
        int id = importedPlan("2026-1", Arrays.asList(new String[] {"年级", "班级", "语文", "", "数学", ""},
                new String[] {"高一", "1班", "4", "张伟"}, new String[] {"高一", "2班", "4", "张伟"},
                new String[] {"高二", "1班", "", "", "4", "张伟"}));
        // 数学 is type 1 and placed first; the joined 语文 is type 2 and placed after it.
        types(id, 1, 12);
        types(id, 2, 11);
        api("/schedule/joinClass", json("scheduleId", id, "courseId", 11, "classIdList", Arrays.asList(101, 102)));
        place(id, 1, days(7));
        place(id, 2, days(7));
        // The joined 语文 takes four teacher periods, not eight, since both classes share one
        // teacher row per period.
        assertEquals(4, count("SELECT COUNT(*) FROM teacher_course WHERE course_name = '数学'"));
        assertEquals(4, count("SELECT COUNT(*) FROM teacher_course WHERE course_name = '语文'"));
        // 语文 of 101 is never at a period where 201 has 数学, since 张伟 teaches both.
        assertEquals(0, count("SELECT COUNT(*) FROM class_course a JOIN class_course b ON b.week = a.week AND b.course_number = a.course_number"
                + " WHERE a.class_id = 101 AND a.course_name = '语文' AND b.class_id = 201 AND b.course_name = '数学'"));
    }

    @Test
    void secondChooseLastResortMovesGoOnlyWhereTheTeacherIsFree() throws Exception {
        // 张伟 teaches 语文 daily in three classes, so 201's 语文 is left to the last-resort moves
        int id = importedPlan("2026-1", Arrays.asList(new String[] {"年级", "班级", "语文", ""}, new String[] {"高一", "1班", "5", "张伟"},
                new String[] {"高一", "2班", "5", "张伟"}, new String[] {"高二", "1班", "5", "张伟"}));
        // Classes are placed one by one, in the order 101, 102, 201.
        types(id, 1, 11);
        placeClasses(id, 1, days(7), 101, 102, 201);
        // 201 still gets all five 语文 periods, with the right course ids and matching teacher
        // periods.
        assertEquals(5, count(PLACED, 201, "语文"));
        assertEquals(0, count(WRONG_IDS));
        assertEquals(0, count(UNTAUGHT));
    }

    @Test
    void secondChooseLastResortSwapsKeepCourseIdsAndPassOverNoSchedulePeriods() throws Exception {
        // three periods a day, 201 keeps its first free and has 数学 first; 张伟 teaches 语文 daily in 101 and 102
        int id = createPlan(SCHOOL, "2026-1");
        // Three periods a day, so days(3) below covers the whole week.
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 3, "afternoon", 0, "night", 0));
        // Period 1 of every day in 201 is marked before the teaching is imported.
        api("/schedule/noSchedule", json("scheduleId", id, "level", 1, "classId", 201, "list", Arrays.asList("1-1", "2-1", "3-1", "4-1", "5-1")));
        // The rows go through sheet, and its result is the url that initTeacherCourse imports for
        // this plan.
        api("/init/initTeacherCourse", json("scheduleId", id, "url", sheet("last.xlsx", Arrays.asList(
                new String[] {"年级", "班级", "语文", "", "数学", ""}, new String[] {"高一", "1班", "5", "张伟"},
                new String[] {"高一", "2班", "5", "张伟"}, new String[] {"高二", "1班", "5", "张伟", "5", "王芳"}))));
        types(id, 1, 11);
        types(id, 2, 12);
        // 201's 数学 (type 2) is placed before any 语文.
        placeClasses(id, 2, days(3), 201);
        placeClasses(id, 1, days(3), 101, 102, 201);
        // Only four of 201's five 语文 periods fit; WRONG_IDS checks that moved periods keep the
        // course id of their name, 0 for empty and 不排课 periods.
        assertEquals(4, count(PLACED, 201, "语文"));
        assertEquals(0, count(WRONG_IDS));
        assertEquals(0, count(UNTAUGHT));
    }

    @Test
    void secondChooseKeepsInsideTheChosenPeriodsAndRefusesTooFew() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        types(id, 2, 13);
        // Type 2 is 音乐, 2 periods in each of 3 classes, 6 in all; one chosen period is too few,
        // and nothing is marked placed.
        assertEquals("所要设置的公共课程数大于选择课表时段，请重新设置", place(id, 2, Arrays.asList("1-7")).getString("message"));
        assertEquals(0, count("SELECT COUNT(*) FROM teacher_class WHERE status = 1"));

        // With eight periods chosen, all six 音乐 periods land on days 1 to 4 at periods 6 or 7, and
        // 王芳 gets the same six.
        assertTrue(place(id, 2, Arrays.asList("1-6", "2-6", "3-6", "4-6", "1-7", "2-7", "3-7", "4-7")).getBooleanValue("success"));
        assertEquals(6, count("SELECT COUNT(*) FROM class_course WHERE course_name = '音乐' AND week <= 4 AND course_number >= 6"));
        assertEquals(6, count("SELECT COUNT(*) FROM teacher_course WHERE teacher_name = '王芳' AND course_name = '音乐'"));
    }

    @Test
    void secondChoosePlacesAJoinedCourseAtTheSamePeriodsInAllItsClasses() throws Exception {
        int id = importedPlan("2026-1", JOINED);
        types(id, 1, 11);
        api("/schedule/joinClass", json("scheduleId", id, "courseId", 11, "classIdList", Arrays.asList(101, 102)));
        assertTrue(place(id, 1, days(7)).getBooleanValue("success"));

        String periods = "SELECT GROUP_CONCAT(CONCAT(week, '-', course_number) ORDER BY week, course_number)"
                + " FROM class_course WHERE class_id = ? AND course_name = '语文'";
        // Both joined classes get the same four 语文 periods, stored for 张伟 as one row each with
        // class_id '101,102,'.
        String joined = jdbc.queryForObject(periods, String.class, 101);
        assertEquals(4, joined.split(",").length);
        assertEquals(joined, jdbc.queryForObject(periods, String.class, 102));
        assertEquals(4, count("SELECT COUNT(*) FROM teacher_course WHERE teacher_name = '张伟' AND class_id = '101,102,'"));
        // 201 is not joined and gets its three 语文 periods from 刘洋.
        assertEquals(3, count(PLACED, 201, "语文"));
        // Three 语文 teaching rows are placed: those of 101, 102 and 201.
        assertEquals(3, count("SELECT COUNT(*) FROM teacher_class WHERE status = 1"));
    }

    @Test
    void recallUndoesExactlyOneCourseType() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        types(id, 1, 11, 12);
        types(id, 2, 13);
        place(id, 1, days(7));
        place(id, 2, days(7));
        // 音乐 fills 2 periods in each of 3 classes.
        assertEquals(6, count("SELECT COUNT(*) FROM teacher_course WHERE course_name = '音乐'"));

        // Recall number 4 takes back type 2 only, from class, teacher and status rows; the 25
        // type-1 periods and their 6 placed rows stay.
        assertTrue(api("/schedule/recall", json("scheduleId", id, "number", 4)).getBooleanValue("success"));
        assertEquals(0, count("SELECT COUNT(*) FROM class_course WHERE course_name = '音乐'"));
        assertEquals(0, count("SELECT COUNT(*) FROM teacher_course WHERE course_name = '音乐'"));
        assertEquals(0, count("SELECT COUNT(*) FROM teacher_class WHERE course_name = '音乐' AND status = 1"));
        assertEquals(25, count("SELECT COUNT(*) FROM class_course WHERE course_name IN ('语文', '数学')"));
        assertEquals(25, count("SELECT COUNT(*) FROM teacher_course WHERE course_name IN ('语文', '数学')"));
        assertEquals(6, count("SELECT COUNT(*) FROM teacher_class WHERE status = 1"));

        // Number 3 then takes back type 1, leaving no placed period and no status.
        api("/schedule/recall", json("scheduleId", id, "number", 3));
        assertEquals(0, count("SELECT COUNT(*) FROM class_course WHERE course_name IS NOT NULL"));
        assertEquals(0, count("SELECT COUNT(*) FROM teacher_class WHERE status = 1"));
    }

    @Test
    void secondChoosePlacesATeachersSecondCourseInTheSameClass() throws Exception {
        // One class where 张伟 teaches both 语文 and 音乐.
        int id = importedPlan("2026-1", Arrays.asList(new String[] {"年级", "班级", "语文", "", "音乐", ""},
                new String[] {"高一", "1班", "4", "张伟", "2", "张伟"}));
        types(id, 1, 11);
        types(id, 3, 13);
        place(id, 1, days(7));
        place(id, 3, days(7));
        // Both courses are placed in full even though their teacher is the same.
        assertEquals(4, count(PLACED, 101, "语文"));
        assertEquals(2, count(PLACED, 101, "音乐"));
        assertEquals(2, count("SELECT COUNT(*) FROM teacher_class WHERE status = 1"));
    }

    @Test
    void recallLeavesTheOtherPlansOfTheSchoolAlone() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        // Period 5-7 of all three classes is marked before the copy, so the source plan has 3 不排课
        // rows.
        api("/schedule/noSchedule", json("scheduleId", id, "level", 3, "list", Arrays.asList("5-7")));
        types(id, 1, 11, 12);
        place(id, 1, days(7));
        api("/init/copySchedule", json("scheduleId", id, "team", "2026-2", "scheduleName", "复制"));
        // The second entry of the school's list is taken as the copy.
        int copy = api("/getScheduleList", json("schoolId", SCHOOL)).getJSONArray("data").getJSONObject(1).getIntValue("id");

        // Recalling 1 and 3 on the copy clears only its team; the source keeps its 3 marks and its
        // 25 placed periods.
        api("/schedule/recall", json("scheduleId", copy, "number", 1));
        api("/schedule/recall", json("scheduleId", copy, "number", 3));
        assertEquals(0, count("SELECT COUNT(*) FROM class_course WHERE team = '2026-2' AND course_name IS NOT NULL"));
        assertEquals(3, count("SELECT COUNT(*) FROM class_course WHERE team = '2026-1' AND course_name = '不排课'"));
        assertEquals(25, count("SELECT COUNT(*) FROM class_course WHERE team = '2026-1' AND course_name IN ('语文', '数学')"));
    }

    @Test
    void getCourseClassListGivesTheClassesOfACourseWithTheirTeacher() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        // This endpoint is read with call, since its body is a bare JSON array.
        JSONArray list = JSONArray.parseArray(call("/getCourseClassList", json("scheduleId", id, "courseId", 11)));
        assertEquals(3, list.size());
        JSONObject last = list.getJSONObject(2);
        // The third entry is 201 (高二 1班), where 刘洋 teaches 语文.
        assertEquals(201, last.getIntValue("classId"));
        assertEquals("1班", last.getString("className"));
        assertEquals("语文", last.getString("courseName"));
        assertEquals("刘洋", last.getString("teacherName"));
    }

    @Test
    void getClassCourseListGivesTheClassesWeekInOrder() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        api("/schedule/noSchedule", json("scheduleId", id, "level", 1, "classId", 102, "list", Arrays.asList("3-2")));
        JSONArray week = api("/getClassCourseList", json("scheduleId", id, "classId", 102)).getJSONArray("data");
        // A week of 7 days × 7 periods gives 49 entries, ordered by day, then period.
        assertEquals(49, week.size());
        // Index (3 − 1) × 7 + (2 − 1) = 15 is day 3, period 2, the one marked 不排课 above.
        JSONObject period = week.getJSONObject(2 * 7 + 1);
        assertEquals(3, period.getIntValue("week"));
        assertEquals(2, period.getIntValue("courseNumber"));
        assertEquals("不排课", period.getString("courseName"));
        assertFalse(api("/getClassCourseList", json("scheduleId", id + 1, "classId", 102)).getBooleanValue("success"));
    }

    @Test
    void getTeacherClassListGivesTheImportedTeachingPerClass() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        JSONObject answer = api("/getTeacherClassList", json("scheduleId", id));
        // Course names come in the sheet's column order.
        assertEquals(Arrays.asList("语文", "数学", "音乐"), answer.getJSONArray("courseNameList").toJavaList(String.class));
        JSONObject first = answer.getJSONArray("data").getJSONObject(0);
        assertEquals("1班", first.getString("className"));
        // 1班 counts 12 periods: 语文 "4+1" as 6, 数学 4 and 音乐 2; the 语文 entry shows the split as
        // times 4 and joinTimes 1.
        assertEquals(12, first.getIntValue("allCount"));
        JSONObject chinese = first.getJSONArray("list").getJSONObject(0);
        assertEquals(4, chinese.getIntValue("times"));
        assertEquals(1, chinese.getIntValue("joinTimes"));
        assertEquals("张伟", chinese.getString("teacherName"));
        // An unknown plan id gets the prompt to create a plan first.
        assertEquals("请先创建计划", api("/getTeacherClassList", json("scheduleId", id + 1)).getString("message"));
    }
}
