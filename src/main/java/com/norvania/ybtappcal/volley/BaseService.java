/*
 * Sends form and multipart POSTs through one shared Volley queue and turns each reply into a
 * callback: the body is parsed as JSON, a success status goes to done, and anything else,
 * including unparsable bodies and network failures, goes to error as ErrorResponse JSON. Each
 * request is tagged with the BaseService instance that sent it, so cancel drops only that
 * instance's outstanding requests. The multipart body is built in memory from params plus an
 * optional extra file.
 */
package com.norvania.ybtappcal.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.norvania.ybtappcal.app.App;
import com.norvania.ybtappcal.volley.entity.BaseResult;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 表单接口(app/class/sign)的请求：返回{"status","msg","data"}，status为0时回调done(msg, what, 整个返回)，
 * 否则回调error(ErrorResponse的json)
 */
public class BaseService {
    private static final String BOUNDARY = "----ybtappcal-boundary";
    /**
     * Shared by all instances and created on first use, with no cache and a HurlStack; start()
     * launches Volley's dispatch threads.
     */
    private static RequestQueue mQueue;

    /**
     * synchronized so two threads asking at once cannot build two queues.
     */
    private static synchronized RequestQueue getQueue() {
        if (mQueue == null) {
            mQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            mQueue.start();
        }
        return mQueue;
    }

    public void postMap(String url, ServiceResponseCallback callback, Map<String, String> params, int what) {
        // Uses the App instance as the context.
        postMap(url, callback, params, what, App.getInstance());
    }

    public void postMap(String url, final ServiceResponseCallback callback, final Map<String, String> params,
                        final int what, Context context) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener(callback, what), errorListener(callback, what)) {
            @Override
            protected Map<String, String> getParams() {
                // Volley url-encodes this map as the form body.
                return params;
            }
        };
        add(request, context);
    }

    public void postFile(String url, final ServiceResponseCallback callback, final String fileName, final File file,
                         final Map<String, Object> params, final int what) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener(callback, what), errorListener(callback, what)) {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Each entry becomes its own part: a File value is streamed in as a file part
                    // named by its key, anything else is written as a text part from its toString.
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() instanceof File) {
                            writeFile(out, e.getKey(), ((File) e.getValue()).getName(), (File) e.getValue());
                        } else {
                            // For key "uid" and value 12 the part is the boundary line, a
                            // Content-Disposition line with name="uid", a blank line, then 12 and
                            // CRLF.
                            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"\r\n\r\n" + e.getValue() + "\r\n");
                        }
                    }
                    // The extra file goes in under the part name "file" with the given fileName,
                    // unless params already holds an equal File, so it is not sent twice.
                    if (file != null && !params.containsValue(file)) {
                        writeFile(out, "file", fileName, file);
                    }
                    // The closing boundary, ending in --, finishes the body; it is written even
                    // when there are no parts.
                    write(out, "--" + BOUNDARY + "--\r\n");
                    return out.toByteArray();
                } catch (IOException e) {
                    // Volley's getBody may only throw AuthFailureError, so a failed file read is
                    // wrapped in one.
                    throw new AuthFailureError(e.getMessage());
                }
            }
        };
        add(request, App.getInstance());
    }

    public void cancel() {
        if (mQueue != null) {
            // Only requests tagged with this instance are cancelled; a queue never built has
            // nothing to cancel.
            mQueue.cancelAll(this);
        }
    }

    private void add(StringRequest request, Context context) {
        // Tagging with this is what lets cancel find the requests later.
        request.setTag(this);
        request.setShouldCache(false);
        getQueue().add(request);
    }

    private static void write(ByteArrayOutputStream out, String s) throws IOException {
        // All text, including Chinese values, is sent as UTF-8 bytes.
        out.write(s.getBytes("UTF-8"));
    }

    private static void writeFile(ByteArrayOutputStream out, String name, String fileName, File file) throws IOException {
        write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        InputStream in = new FileInputStream(file);
        byte[] buf = new byte[4096];
        int len;
        // Copies the file 4KB at a time into the body, so the whole file ends up in memory.
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        in.close();
        write(out, "\r\n");
    }

    private static Response.Listener<String> listener(final ServiceResponseCallback callback, final int what) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                JSONObject obj;
                try {
                    obj = new JSONObject(body);
                } catch (Exception e) {
                    // A body that is not a JSON object is reported as a parse failure, with
                    // netError false.
                    callback.error(error(what, "数据解析失败", false));
                    return;
                }
                // A missing status reads as -1 and so counts as failure; on success done gets the
                // msg, the request's what and the whole parsed object.
                if (obj.optInt("status", -1) == BaseResult.STATUS_SUCCESS) {
                    callback.done(obj.optString("msg"), what, obj);
                } else {
                    // The server's msg is shown when present, else a generic failure text.
                    callback.error(error(what, obj.optString("msg", "请求失败"), false));
                }
            }
        };
    }

    private static Response.ErrorListener errorListener(final ServiceResponseCallback callback, final int what) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including HTTP error codes and timeouts, is reported as a
                // network failure with netError true.
                callback.error(error(what, "网络连接失败，请检查网络", true));
            }
        };
    }

    private static String error(int what, String msg, boolean netError) {
        ErrorResponse response = new ErrorResponse();
        response.setWhat(what);
        response.setMsg(msg);
        response.setNetError(netError);
        // A new Gson per call turns the ErrorResponse into the string that error receives.
        return new Gson().toJson(response);
    }
}
