/*
 * Formats the current time as a string and turns millisecond timestamps into a year.
 */
package com.norvania.ybtappcal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期
 */
public class TimerUtils {

    /** 当前时间 yyyy-MM-dd HH:mm:ss（处方、档案记录的日期） */
    public static String getStringDate2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 年份：毫秒时间戳（超过4位的数字）转成yyyy，其他原样返回，null为空串 */
    public static String getDateByTime(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        // Only all-digit strings longer than four characters are read as epoch milliseconds, so a
        // four-digit year or any other text comes back trimmed and unchanged.
        if (t.length() > 4 && t.matches("\\d+")) {
            return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(Long.parseLong(t)));
        }
        return t;
    }
}
