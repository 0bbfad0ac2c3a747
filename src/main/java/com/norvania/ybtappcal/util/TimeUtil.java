/*
 * Formats the current time and parses time strings with fixed patterns; a failed parse counts as 0
 * milliseconds.
 */
package com.norvania.ybtappcal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理，时间串格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTimeInString() {
        // A new formatter on each call keeps calls independent, since SimpleDateFormat holds state
        // while it works.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    public static String getCurrentTimeNow() {
        return getCurrentTimeInString();
    }

    /** to - from 的毫秒数；只有日期时按0点算，无法解析时为0 */
    public static long getMillisecondMinus(String from, String to) {
        // An unparseable side counts as 0, so the result is then the other side's epoch
        // milliseconds, negated when only to fails.
        return parse(to) - parse(from);
    }

    public static String getTime(long timeMillis, SimpleDateFormat format) {
        return format.format(new Date(timeMillis));
    }

    private static long parse(String time) {
        if (time == null) {
            return 0;
        }
        String t = time.trim();
        try {
            // Trimmed strings longer than 10 characters use the full pattern; a 10-character
            // date-only string parses to midnight.
            return new SimpleDateFormat(t.length() > 10 ? PATTERN : "yyyy-MM-dd", Locale.CHINA).parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
