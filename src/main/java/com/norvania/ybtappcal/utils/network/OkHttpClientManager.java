/*
 * Sends JSON by POST through one shared OkHttp client and delivers each result on the main thread.
 * The client and the main-thread Handler are created together on the first getClient call.
 * postAsyn calls getClient before enqueueing, so the handler exists when OkHttp's background
 * callbacks post to it. Responses that are not successful are turned into errors, so callers get
 * either onResponse with the body or onError.
 */
package com.norvania.ybtappcal.utils.network;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp封装：异步POST json，结果在主线程回调
 */
public class OkHttpClientManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient mOkHttpClient;
    private static Handler mDelivery;

    /**
     * Synchronized so that concurrent first calls build only one client and one handler.
     */
    private static synchronized OkHttpClient getClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
            mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
            mOkHttpClient.setReadTimeout(15, TimeUnit.SECONDS);
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return mOkHttpClient;
    }

    public static void postAsyn(String url, String json, final ResultCallback<String> callback) {
        final Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Closes the unread body to release the connection before the status is
                        // reported as an error.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read on OkHttp's thread; only the finished string crosses to the
                    // main thread.
                    final String body = response.body().string();
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // Failures from the status check or the body read go through the same
                    // main-thread error path as network failures.
                    onFailure(request, e);
                }
            }
        });
    }

    public static void cancelTag(Object tag) {
        // Cancels queued or running calls whose tag matches.
        getClient().cancel(tag);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
