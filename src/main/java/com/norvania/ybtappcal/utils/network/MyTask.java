/*
 * Runs a JSON POST on a background thread. doInBackground sends the parser's JSON to the URL
 * passed as the first execute argument and returns the response body, or null on a non-200 status
 * or any exception. onPostExecute then runs on the main thread and either reports failure or
 * passes the parsed entity to the callback.
 */
package com.norvania.ybtappcal.utils.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.norvania.ybtappcal.bean.BaseEntity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把解析器的json发送到服务器，成功时交给解析器解析后回调comeback，失败回调comeFail
 */
public class MyTask extends AsyncTask<String, Void, String> {
    private HttpResponse back;
    private AbstractBaseParser baseparser;
    private Activity context;

    public MyTask(HttpResponse back, AbstractBaseParser baseparser, Activity context) {
        this.back = back;
        this.baseparser = baseparser;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(baseparser.getSendJson().getBytes("UTF-8"));
            out.close();
            // A non-200 status is treated like an exception: it returns null, which is later
            // reported as a failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return HttpGet.read(conn.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Skips both callbacks when the activity is finishing, so their UI code does not run on a
        // closing screen.
        if (context.isFinishing()) {
            return;
        }
        if (result == null) {
            back.comeFail(null);
        } else {
            BaseEntity entity = baseparser.parser(result);
            back.comeback(entity);
        }
    }
}
