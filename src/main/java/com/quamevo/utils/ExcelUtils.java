/*
 * Builds an .xls workbook in memory from header captions, key names and row maps, then sends it as
 * a file download on the HTTP response. The inputs live in instance fields, so all three setters
 * must be called before exportExport. The request argument is not read.
 */
package com.quamevo.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 导出 Excel (.xls): one header row, then one row per map, its values in the order of heardKey
 */
public class ExcelUtils {
    private List<String> heardList;
    /**
     * Sets the column order for data: column i of every data row shows map.get(heardKey.get(i)).
     */
    private List<String> heardKey;
    private List<Map<String, String>> data;

    public void setHeardList(List<String> heardList) {
        this.heardList = heardList;
    }

    public void setHeardKey(List<String> heardKey) {
        this.heardKey = heardKey;
    }

    public void setData(List<Map<String, String>> data) {
        this.data = data;
    }

    /**
     * A null list among the three makes its size() call throw NullPointerException before anything
     * reaches the response.
     */
    public void exportExport(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try (Workbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row head = sheet.createRow(0);
            for (int i = 0; i < heardList.size(); i++) {
                head.createCell(i).setCellValue(heardList.get(i));
            }
            for (int r = 0; r < data.size(); r++) {
                // Offset by one because row 0 holds the header, so the first map goes to sheet row
                // 1.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < heardKey.size(); i++) {
                    row.createCell(i).setCellValue(data.get(r).get(heardKey.get(i)));
                }
            }
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment; filename=template.xls");
            // The servlet's stream is flushed but not closed; the try block closes only the
            // workbook.
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        }
    }
}
