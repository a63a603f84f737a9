/*
 * These tests cover exporting a plan's teaching template as an Excel workbook and importing
 * teaching assignments from a sheet. Each test builds a plan through the helpers it inherits,
 * calls the HTTP endpoints and checks the JSON answer, the plan's speed value and the
 * teacher_class table. A plan reaches speed 2 once its daily routine is chosen. A successful
 * import moves it to 3. A rejected sheet or path must leave both the speed and the stored rows as
 * they were.
 */
package com.quamevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

/**
 * The import template and the import of teaching assignments from Excel.
 */
class TeacherImportTest extends ApiTestBase {
    /**
     * Shared sheet: after the grade and class columns, each subject takes two columns, a count and
     * then a teacher, so the header leaves the teacher column blank. An empty count cell means
     * that class has no such course.
     */
    static final List<String[]> SHEET = Arrays.asList(
            new String[] {"年级", "班级", "语文", "", "数学", ""},
            new String[] {"高一", "1班", "4+1", "张伟", "5", "李娜"},
            new String[] {"高一", "2班", "3", "张伟", "", ""});

    @Test
    void exportGivesTheTemplateOfEveryClass() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        byte[] xls = mvc.perform(get("/export").param("scheduleId", "" + id)).andReturn().getResponse().getContentAsByteArray();
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
            Sheet sheet = workbook.getSheetAt(0);
            // The header plus one row per class in the plan's school gives four physical rows; the
            // fourth row (index 3) is expected to be the first class of the second grade.
            assertEquals(4, sheet.getPhysicalNumberOfRows());
            assertEquals("年级", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("班级", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("高二", sheet.getRow(3).getCell(0).getStringCellValue());
            assertEquals("1班", sheet.getRow(3).getCell(1).getStringCellValue());
        }
        // A plan id one past the created one is expected to be unknown, so the export answers 404.
        assertEquals(404, mvc.perform(get("/export").param("scheduleId", "" + (id + 1))).andReturn().getResponse().getStatus());
    }

    @Test
    void initTeacherCourseStoresTheTeachingAndMovesThePlanOn() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        assertEquals(3, api("/getSchedule", json("scheduleId", id)).getIntValue("speed"));
        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT class_id, course_name, teacher_id, times, join_times, status FROM teacher_class ORDER BY t_class_id");
        assertEquals(3, rows.size());
        // The count "4+1" is expected to be stored as times 6 with join_times 1, while a plain "5"
        // gives times 5 and join_times 0.
        assertEquals(Arrays.asList(101, "语文", 1001, 6, 1, 0), Arrays.asList(rows.get(0).values().toArray()));
        assertEquals(Arrays.asList(101, "数学", 1002, 5, 0, 0), Arrays.asList(rows.get(1).values().toArray()));
        assertEquals(Arrays.asList(102, "语文", 1001, 3, 0, 0), Arrays.asList(rows.get(2).values().toArray()));
    }

    @Test
    void initTeacherCourseSkipsEmptyRows() throws Exception {
        // Neither a null row nor a row whose grade is empty may produce teaching rows, so the
        // totals match the import of the plain sheet.
        int id = importedPlan("2026-1", Arrays.asList(SHEET.get(0), SHEET.get(1), null, new String[] {null, "备注"}, SHEET.get(2)));
        assertEquals(3, api("/getSchedule", json("scheduleId", id)).getIntValue("speed"));
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM teacher_class", Integer.class));
    }

    @Test
    void initTeacherCourseKeepsTheTeachingItHadWhenASheetFails() throws Exception {
        int id = importedPlan("2026-1", SHEET);
        // Speed is put back to 2 so that each bad sheet passes the plan check and fails on its
        // content instead.
        jdbc.update("UPDATE schedule SET speed = 2 WHERE id = ?", id);
        // The bad sheets use, in order, an unknown teacher, a count that is not a number, and a
        // class that does not exist.
        List<List<String[]>> sheets = Arrays.asList(Arrays.asList(SHEET.get(0), new String[] {"高一", "1班", "4", "无名"}),
                Arrays.asList(SHEET.get(0), new String[] {"高一", "1班", "四", "张伟"}),
                Arrays.asList(SHEET.get(0), new String[] {"高一", "9班", "4", "张伟"}));
        for (int i = 0; i < sheets.size(); i++) {
            JSONObject answer = api("/init/initTeacherCourse", json("scheduleId", id, "url", sheet("bad" + i + ".xlsx", sheets.get(i))));
            assertFalse(answer.getBooleanValue("success"));
            assertNotNull(answer.getString("message"));
            // The three rows from the first import must survive every failed attempt.
            assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM teacher_class", Integer.class));
        }
    }

    @Test
    void initTeacherCourseNeedsAPlanWhoseRoutineIsSet() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        // The plan is still at its creation speed because no routine was chosen, so the import is
        // refused before the file is read.
        JSONObject answer = api("/init/initTeacherCourse", json("scheduleId", id, "url", sheet("early.xlsx", SHEET)));
        assertEquals("排课计划不存在或已导入", answer.getString("message"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM teacher_class", Integer.class));
    }

    @Test
    void initTeacherCourseRefusesAPathOutsideThePlatformFolder() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 0));
        // The file really exists one folder above the platform folder, so a refusal can only come
        // from the path check.
        sheet("../outside.xlsx", SHEET);
        JSONObject answer = api("/init/initTeacherCourse", json("scheduleId", id, "url", PLATFORM + "/../outside.xlsx"));
        assertEquals("文件路径无效", answer.getString("message"));
        assertEquals(2, api("/getSchedule", json("scheduleId", id)).getIntValue("speed"));
    }

    @Test
    void initTeacherCourseAnswersAMissingTeacher() throws Exception {
        int id = createPlan(SCHOOL, "2026-1");
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 0));
        String url = sheet("unknown.xls", Arrays.asList(SHEET.get(0), new String[] {"高一", "1班", "4", "无名"}));
        JSONObject answer = api("/init/initTeacherCourse", json("scheduleId", id, "url", url));
        assertEquals("课程或老师缺失", answer.getString("message"));
        // A failed import leaves the plan at the speed it had after its routine was chosen.
        assertEquals(2, api("/getSchedule", json("scheduleId", id)).getIntValue("speed"));
    }
}
