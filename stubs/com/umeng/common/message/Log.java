// Stand-in for the Umeng push SDK's log helper (not in the served push AAR): the error log service/MyPushIntentService writes to.
package com.umeng.common.message;

public class Log {

    /** msg may be null (an exception without a message). */
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
