/*
 * Builds styled text whose second part gets its own color and, optionally, its own size, and turns
 * line-break markers in message text into real newlines.
 */
package com.norvania.ybtappcal.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * 文本处理：两段拼接并给后一段着色/设字号，消息正文的换行标记转成换行
 */
public class StringUtils {
    /**
     * Matches the literal two-character sequences backslash-r-backslash-n and backslash-n, plus br
     * tags with or without a slash, in any letter case.
     */
    private static final Pattern LINE_BREAK = Pattern.compile("\\\\r\\\\n|\\\\n|<br\\s*/?>", Pattern.CASE_INSENSITIVE);

    /** first + second，second用color显示 */
    public static CharSequence getSpannableText(String first, Object second, String color) {
        return getSpannableText(first, second, 0, color);
    }

    /** first + second，second用color、sizeSp（sp，0为不变）显示 */
    public static CharSequence getSpannableText(String first, Object second, int sizeSp, String color) {
        String head = first == null ? "" : first;
        String tail = second == null ? "" : second.toString();
        SpannableString span = new SpannableString(head + tail);
        // The styled range starts right after the first part; e.g. first "价格" and second 12 give
        // "价格12" with spans over indices 2 to 4.
        int start = head.length();
        int end = span.length();
        // Color.parseColor throws IllegalArgumentException for a color string it cannot read.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (sizeSp > 0) {
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 把文本中的 \n、\r\n 字面量和 <br> 换成换行 */
    public static CharSequence matcherText(String text) {
        if (text == null) {
            return "";
        }
        // Each match becomes a single newline, so a literal backslash-r-backslash-n leaves no
        // stray marker behind.
        return LINE_BREAK.matcher(text).replaceAll("\n");
    }
}
