/*
 * Drives the plan endpoints end to end. Each test makes plans with createPlan or importedPlan,
 * calls endpoints with api (parsed JSON) or call (raw body), and checks through jdbc the rows left
 * in schedule, class_model, course, teacher and the timetable tables. createPlan returns the new
 * plan's id, or 0 when the school already has a plan for that team, and pulls the school's
 * classes, courses and teachers from the platform. Copy and delete tests first set course types
 * and place them, so the timetable tables hold rows to copy or remove. Counts over whole tables,
 * such as two rows in schedule, assume each test starts with no plans.
 */
package com.quamevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 排课计划: create, update, copy, delete and the reads of a plan.
 */
class PlanLifeCycleTest extends ApiTestBase {
    /**
     * Two classes with two courses each; the column after a course holds its teacher, and "4+1"
     * for 1班 语文 stands for four single periods plus one double one.
     */
    static final List<String[]> SHEET = Arrays.asList(
            new String[] {"年级", "班级", "语文", "", "数学", ""},
            new String[] {"高一", "1班", "4+1", "张伟", "5", "李娜"},
            new String[] {"高一", "2班", "3", "张伟", "5", "刘洋"});

    @Test
    void createScheduleStoresThePlanAndPullsTheSchoolFromThePlatform() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        assertTrue(id > 0);
        // A new plan starts at stage 0 (speed); firstChoose later moves it to 2.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM schedule WHERE id = ? AND speed = 0", Integer.class, id));
        // The platform gives school 1 three classes, four courses, all untyped (course_type 0),
        // and four teachers once the duplicate is dropped.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM class_model WHERE school_id = 1", Integer.class));
        assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM course WHERE school_id = 1 AND course_type = 0", Integer.class));
        // the platform lists 张伟 twice: the second one is dropped
        assertEquals(4, jdbc.queryForObject("SELECT COUNT(*) FROM teacher WHERE school_id = 1", Integer.class));
    }

    @Test
    void createScheduleRefusesASecondPlanOfTheSameSchoolAndTeam() throws Exception {
        createPlan(SCHOOL, "2026-1");
        // A second plan for the same school and team is refused with id 0 and stores no row;
        // another team is accepted, so two rows remain.
        assertEquals(0, createPlan(SCHOOL, "2026-1"));
        assertTrue(createPlan(SCHOOL, "2026-2") > 0);
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM schedule", Integer.class));
    }

    @Test
    void createScheduleKeepsTheSchoolsDataWhenThePlatformSendsARecordWithNoId() throws Exception {
        // The first plan for school 2 stores its platform records once; the second createPlan then
        // sees the same records with id "0".
        createPlan(2, "2026-1");
        // TEACHERS, CLASSES and SUBJECTS are static and shared by all tests, so their id column
        // (index 1) is overwritten only inside try and put back in finally; otherwise later tests
        // would get records with no id.
        String[][] rows = {TEACHERS[5], CLASSES[3], SUBJECTS[4]};
        String[] ids = {rows[0][1], rows[1][1], rows[2][1]};
        try {
            for (String[] row : rows) {
                row[1] = "0";
            }
            createPlan(2, "2026-2");
        } finally {
            for (int i = 0; i < rows.length; i++) {
                rows[i][1] = ids[i];
            }
        }
        // Still one row per table: records with no id neither replace the stored ones nor add new
        // rows.
        for (String table : new String[] {"teacher", "class_model", "course"}) {
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE school_id = 2", Integer.class), table);
        }
    }

    @Test
    void createScheduleStoresNoPlanWhenThePlatformHasNothingForTheSchool() throws Exception {
        // School 3 has nothing on the platform, so creation throws and must leave no half-made
        // schedule row.
        assertThrows(Exception.class, () -> createPlan(3, "2026-1"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM schedule", Integer.class));
    }

    @Test
    void updateScheduleRenamesThePlanAndChangesItsTeam() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // updateSchedule changes team and name together, and getSchedule reads both back.
        assertTrue(api("/init/updateSchedule", json("scheduleId", id, "team", "2027-1", "scheduleName", "新名")).getBooleanValue("success"));
        JSONObject plan = api("/getSchedule", json("scheduleId", id));
        assertEquals("2027-1", plan.getString("team"));
        assertEquals("新名", plan.getString("scheduleName"));
    }

    @Test
    void copyScheduleCopiesTheTimetablesToTheNewTeam() throws Exception {
        // 语文 (11) and 数学 (12) become type 1 and are placed over the first three periods of each
        // weekday (15 intervals), so the plan has placed periods to copy.
        int id = importedPlan("2026-1", SHEET);
        api("/schedule/setCourseType", json("scheduleId", id, "courseType", 1, "courseIdList", Arrays.asList(11, 12)));
        api("/schedule/secondChoose", json("scheduleId", id, "level", 3, "courseType", 1, "intervalList", Arrays.asList(
                "1-1", "1-2", "1-3", "2-1", "2-2", "2-3", "3-1", "3-2", "3-3", "4-1", "4-2", "4-3", "5-1", "5-2", "5-3")));
        assertTrue(api("/init/copySchedule", json("scheduleId", id, "team", "2026-2", "scheduleName", "复制")).getBooleanValue("success"));
        // Each timetable table must hold rows for the old team and exactly as many for the new
        // one.
        for (String table : new String[] {"class_course", "teacher_class", "teacher_course"}) {
            String count = "SELECT COUNT(*) FROM " + table + " WHERE team = ?";
            int rows = jdbc.queryForObject(count, Integer.class, "2026-1");
            assertTrue(rows > 0, table);
            assertEquals(rows, jdbc.queryForObject(count, Integer.class, "2026-2"), table);
        }
        // The placed periods of both teams, joined in one fixed order, must be equal, so each
        // course keeps its class, day and period in the copy.
        String placed = "SELECT GROUP_CONCAT(CONCAT(class_id, week, course_number, course_name) ORDER BY class_id, week, course_number)"
                + " FROM class_course WHERE team = ? AND course_name IS NOT NULL";
        assertEquals(jdbc.queryForObject(placed, String.class, "2026-1"), jdbc.queryForObject(placed, String.class, "2026-2"));
    }

    @Test
    void copyScheduleKeepsThePlansStageAndRoutine() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        api("/init/copySchedule", json("scheduleId", id, "team", "2026-2", "scheduleName", "复制"));
        // The second entry of the school's list is taken as the copy; it keeps stage 3 and the
        // four morning and three afternoon periods of the imported plan.
        JSONObject copy = api("/getScheduleList", json("schoolId", SCHOOL)).getJSONArray("data").getJSONObject(1);
        assertEquals(3, copy.getIntValue("speed"));
        assertEquals(4, copy.getIntValue("morning"));
        assertEquals(3, copy.getIntValue("afternoon"));
        // Since the copy already has a routine, firstChoose refuses it.
        assertFalse(api("/schedule/firstChoose", json("scheduleId", copy.getIntValue("id"), "morning", 4, "afternoon", 3, "night", 0))
                .getBooleanValue("success"));
        // 147 = 3 classes × 7 days × 7 periods (4 morning + 3 afternoon), the whole week copied.
        assertEquals(147, jdbc.queryForObject("SELECT COUNT(*) FROM class_course WHERE team = '2026-2'", Integer.class));
    }

    @Test
    void copyScheduleOfAPlanWithNoTimetableYet() throws Exception {
        // A plan still at stage 0 has no timetable rows, yet copying it succeeds and adds a second
        // plan.
        int id = createPlan(SCHOOL, "2026-1");
        assertTrue(api("/init/copySchedule", json("scheduleId", id, "team", "2026-2", "scheduleName", "复制")).getBooleanValue("success"));
        assertEquals(2, api("/getScheduleList", json("schoolId", SCHOOL)).getJSONArray("data").size());
    }

    @Test
    void copyScheduleRefusesAnUnknownPlanAndATakenTeam() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        createPlan(SCHOOL, "2026-2");
        // id + 9 names no plan, and team 2026-2 is already used by the second plan; neither
        // refused copy adds a row.
        assertEquals("原始课表不存在", api("/init/copySchedule", json("scheduleId", id + 9, "team", "2026-3")).getString("message"));
        assertEquals("该学年学期已创建课表计划", api("/init/copySchedule", json("scheduleId", id, "team", "2026-2")).getString("message"));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM schedule", Integer.class));
    }

    @Test
    void deleteScheduleLeavesNothingOfThePlanAndResetsCourseTypes() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        int other = importedPlan("2026-2", SHEET);
        // Typing, joining 语文 for 101 and 102 (both taught by 张伟) and placing fill every table the
        // delete must clear.
        api("/schedule/setCourseType", json("scheduleId", id, "courseType", 1, "courseIdList", Arrays.asList(11, 12)));
        api("/schedule/joinClass", json("scheduleId", id, "courseId", 11, "classIdList", Arrays.asList(101, 102)));
        api("/schedule/secondChoose", json("scheduleId", id, "level", 3, "courseType", 1, "intervalList", Arrays.asList(
                "1-1", "1-2", "1-3", "2-1", "2-2", "2-3", "3-1", "3-2", "3-3", "4-1", "4-2", "4-3", "5-1", "5-2", "5-3")));
        // Makes sure the delete below has teacher_course rows to remove.
        assertTrue(jdbc.queryForObject("SELECT COUNT(*) FROM teacher_course WHERE team = '2026-1'", Integer.class) > 0);

        assertTrue(api("/init/deleteSchedule", json("scheduleId", id)).getBooleanValue("success"));
        // No row of the deleted team is left in any of the four tables, while the other plan keeps
        // its 147 class periods.
        for (String table : new String[] {"class_course", "teacher_class", "teacher_course", "join_class"}) {
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE team = '2026-1'", Integer.class), table);
        }
        assertEquals(147, jdbc.queryForObject("SELECT COUNT(*) FROM class_course WHERE team = '2026-2'", Integer.class));
        // Deleting also puts every course of the school back to type 0.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM course WHERE course_type <> 0", Integer.class));
        // Only the other plan is left, so it heads the list.
        assertEquals(other, api("/getScheduleList", json("schoolId", SCHOOL)).getJSONArray("data").getJSONObject(0).getIntValue("id"));
        // A second delete of the same id finds no plan.
        assertEquals("无排课计划", api("/init/deleteSchedule", json("scheduleId", id)).getString("message"));
    }

    @Test
    void getInitMessageCountsTheSchoolsClassesCoursesAndTeachers() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // The counts match what createPlan stored: three classes, four courses, four teachers; an
        // unknown plan id gives success false.
        JSONObject counts = api("/init/getInitMessage", json("scheduleId", id));
        assertEquals(3, counts.getIntValue("classNumber"));
        assertEquals(4, counts.getIntValue("courseNumber"));
        assertEquals(4, counts.getIntValue("teacherNumber"));
        assertFalse(api("/init/getInitMessage", json("scheduleId", id + 1)).getBooleanValue("success"));
    }

    @Test
    void getScheduleListGivesThePlansOfOneSchool() throws Exception {
        createPlan(SCHOOL, "2026-1");
        createPlan(2, "2026-1");
        // School 1's plan stays out of school 2's list.
        JSONObject list = api("/getScheduleList", json("schoolId", 2));
        assertEquals(1, list.getJSONArray("data").size());
        assertEquals(2, list.getJSONArray("data").getJSONObject(0).getIntValue("schoolId"));
    }

    @Test
    void getClassListGivesTheSchoolsClasses() throws Exception {
        createPlan(SCHOOL, "2026-1");
        // The first class listed is 101, 高一 1班.
        JSONObject first = api("/getClassList", json("schoolId", SCHOOL)).getJSONArray("data").getJSONObject(0);
        assertEquals(101, first.getIntValue("classId"));
        assertEquals("高一", first.getString("grade"));
        assertEquals("1班", first.getString("className"));
    }

    @Test
    void getCourseListGivesThePlansSchoolCourses() throws Exception {
        int id = createPlan(2, "2026-1");
        // School 2's first course is 英语; an unknown plan id is answered with a prompt to create a
        // plan first.
        JSONObject list = api("/getCourseList", json("scheduleId", id));
        assertEquals("英语", list.getJSONArray("data").getJSONObject(0).getString("courseName"));
        assertEquals("请先创建计划", api("/getCourseList", json("scheduleId", id + 1)).getString("message"));
    }

    @Test
    void getScheduleGivesThePlanAndNothingForAnUnknownOne() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // Four morning, three afternoon and one night period are set, then read back through
        // getSchedule.
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 1));
        JSONObject plan = api("/getSchedule", json("scheduleId", id));
        assertEquals(4, plan.getIntValue("morning"));
        assertEquals(1, plan.getIntValue("night"));
        // call returns the raw body, which is empty for a plan that does not exist.
        assertEquals("", call("/getSchedule", json("scheduleId", id + 1)));
    }
}
