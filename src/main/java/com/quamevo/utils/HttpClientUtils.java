/*
 * Performs a plain HTTP GET and parses the response body as a fastjson object, wrapping I/O
 * failures in an unchecked exception.
 */
package com.quamevo.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 调用校园平台接口
 */
public class HttpClientUtils {

    /**
     * GETs the url and parses the body as a JSON object.
     */
    public static JSONObject httpGet(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // For a status of 400 or above, getInputStream throws IOException, so only successful
            // bodies reach the parser.
            try (InputStream in = connection.getInputStream()) {
                return JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
