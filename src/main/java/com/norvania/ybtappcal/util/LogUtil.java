/*
 * Thin wrappers over android.util.Log; showLog uses the fixed "ybtappcal" tag.
 */
package com.norvania.ybtappcal.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {
    private static final String TAG = "ybtappcal";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void showLog(String msg) {
        Log.i(TAG, msg);
    }
}
