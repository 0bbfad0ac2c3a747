/*
 * Fetches a URL with a blocking GET and returns the body as UTF-8 text; read also serves MyTask
 * for POST responses.
 */
package com.norvania.ybtappcal.utils.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步GET请求，需在子线程调用
 */
public class HttpGet {

    public static String getJsonContent(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200, like an I/O failure, falls through to the empty string,
            // so callers see the same result as for an empty body.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return read(conn.getInputStream());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Disconnect runs on every path, including the early return with the body.
                conn.disconnect();
            }
        }
        return "";
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        try {
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
        return out.toString("UTF-8");
    }
}
