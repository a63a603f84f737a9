/*
 * Gives integration tests a full application context driven through MockMvc, with JdbcTemplate for
 * direct database access. The static block starts a local HTTP server first, and the property
 * source then points campus.url at it and campus.static-url at the temp folder. Each test starts
 * from eight truncated tables. Subclasses build bodies with json, send them with call or api, and
 * set up plans with createPlan, sheet and importedPlan.
 */
package com.quamevo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the whole service against the tests' own MariaDB database, with a local HTTP server in place
 * of the campus platform and a temporary folder as its file folder.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/timetable_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class ApiTestBase {
    static final int SCHOOL = 1;
    /**
     * Columns are school id, teacher id and name. 1001 and 1005 share one name, and only the 2001
     * row belongs to school 2.
     */
    static final String[][] TEACHERS = {{"1", "1001", "张伟"}, {"1", "1002", "李娜"}, {"1", "1003", "王芳"}, {"1", "1004", "刘洋"},
            {"1", "1005", "张伟"}, {"2", "2001", "陈静"}};
    static final String[][] CLASSES = {{"1", "101", "高一", "1班"}, {"1", "102", "高一", "2班"}, {"1", "201", "高二", "1班"},
            {"2", "501", "七年级", "1班"}};
    static final String[][] SUBJECTS = {{"1", "11", "语文"}, {"1", "12", "数学"}, {"1", "13", "音乐"}, {"1", "14", "体育"},
            {"2", "21", "英语"}};
    /**
     * Base url of the local server, including the port chosen at startup.
     */
    static final String PLATFORM;
    static final Path FOLDER;

    static {
        try {
            FOLDER = Files.createTempDirectory("platform-files");
            // Port 0 asks the system for any free port, which is read back once the server has
            // started.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Handles every path under /api/EasyN/. A path ending in Teacher or Class picks that
            // table, and any other path gets SUBJECTS.
            server.createContext("/api/EasyN/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // Expects the query to be exactly SchoolId=n, so SchoolId=1 yields "1", which is
                // compared as text with each row's first column.
                String school = exchange.getRequestURI().getQuery().replace("SchoolId=", "");
                JSONArray data = new JSONArray();
                String[][] rows = path.endsWith("Teacher") ? TEACHERS : path.endsWith("Class") ? CLASSES : SUBJECTS;
                // Keys match columns by position. The CLASSES row 1, 101, 高一, 1班 becomes school_id
                // "1", class_id "101", gardeName "高一" and class_name "1班", with every value a
                // string.
                String[] keys = path.endsWith("Teacher") ? new String[] {"school_id", "teacher_id", "name"}
                        : path.endsWith("Class") ? new String[] {"school_id", "class_id", "gardeName", "class_name"}
                        : new String[] {"school_id", "subject_id", "subject_name"};
                for (String[] row : rows) {
                    if (row[0].equals(school)) {
                        JSONObject json = new JSONObject();
                        for (int i = 0; i < keys.length; i++) {
                            json.put(keys[i], row[i]);
                        }
                        data.add(json);
                    }
                }
                JSONObject body = new JSONObject();
                body.put("data", data);
                // The length given must be the byte count, not the character count, because each
                // Chinese character takes three bytes in UTF-8.
                byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            // The server runs for the life of the test JVM and is shared by every subclass, since
            // the static block runs once.
            server.start();
            PLATFORM = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Read before the context is built, so the service starts with these addresses; using PLATFORM
     * forces the static block to have run.
     */
    @DynamicPropertySource
    static void platform(DynamicPropertyRegistry registry) {
        registry.add("campus.url", () -> PLATFORM);
        registry.add("campus.static-url", FOLDER::toString);
    }

    @Autowired
    MockMvc mvc;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Every test starts with empty tables, so counts and ids do not depend on earlier tests; in
     * MariaDB, TRUNCATE also resets any auto-increment counter.
     */
    @BeforeEach
    void emptyTables() {
        for (String table : new String[] {"schedule", "course", "class_model", "teacher", "teacher_class", "teacher_course",
                "class_course", "join_class"}) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    /**
     * Posts body as JSON and returns the raw reply, decoded as UTF-8 unless the response declares
     * its own charset.
     */
    String call(String path, Object body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    JSONObject api(String path, Object body) throws Exception {
        return JSON.parseObject(call(path, body));
    }

    /**
     * Builds an object from alternating keys and values. new JSONObject(true) keeps insertion
     * order, so json("a", 1, "b", 2) serializes as {"a":1,"b":2}. An odd argument count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    /**
     * Creates a plan named 计划 plus team through form parameters rather than JSON. It returns the
     * reply's scheduleId, or 0 when the reply lacks one.
     */
    int createPlan(int schoolId, String team) throws Exception {
        String body = mvc.perform(post("/init/createSchedule").param("schoolId", "" + schoolId).param("team", team)
                .param("scheduleName", "计划" + team)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body).getIntValue("scheduleId");
    }

    /** Writes a sheet (a null row or cell is left out) into the platform folder and returns the url the platform would give it. */
    String sheet(String name, List<String[]> rows) throws IOException {
        // A name ending in xls gets the older binary format, and any other name gets .xlsx.
        try (Workbook workbook = name.endsWith("xls") ? new HSSFWorkbook() : new XSSFWorkbook();
             FileOutputStream out = new FileOutputStream(FOLDER.resolve(name).toFile())) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.size(); r++) {
                // The row index still advances past a null, so rows {a, null, b} put b on sheet
                // row 2 and leave row 1 absent.
                if (rows.get(r) == null) {
                    continue;
                }
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows.get(r).length; c++) {
                    if (rows.get(r)[c] != null) {
                        row.createCell(c).setCellValue(rows.get(r)[c]);
                    }
                }
            }
            workbook.write(out);
        }
        return PLATFORM + "/" + name;
    }

    /** A plan of school 1 whose routine is set (4 morning + 3 afternoon periods) and whose teaching is imported. */
    int importedPlan(String team, List<String[]> rows) throws Exception {
        int id = createPlan(SCHOOL, team);
        // Four morning, three afternoon and no night periods make seven a day. The replies are not
        // checked, so a failed step shows only in later results.
        api("/schedule/firstChoose", json("scheduleId", id, "morning", 4, "afternoon", 3, "night", 0));
        // The sheet is named after team, so team "A" writes A.xlsx, and a second plan with the
        // same team overwrites that file.
        api("/init/initTeacherCourse", json("scheduleId", id, "url", sheet(team + ".xlsx", rows)));
        return id;
    }
}
