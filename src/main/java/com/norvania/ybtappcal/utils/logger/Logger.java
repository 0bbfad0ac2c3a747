package com.norvania.ybtappcal.utils.logger;

import android.util.Log;

/**
 * Error log with the app's default tag; LogLevel.NONE silences it.
 */
public final class Logger {
    private static final String TAG = "ybtappcal";
    public static LogLevel logLevel = LogLevel.FULL;

    private Logger() {
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (logLevel == LogLevel.FULL) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
