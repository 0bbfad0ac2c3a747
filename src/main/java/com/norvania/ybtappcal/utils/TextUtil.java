/*
 * Checks text for emptiness and mobile-number form, parses numbers with a 0 fallback, and copies
 * text to the clipboard.
 */
package com.norvania.ybtappcal.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Pattern;

/**
 * 文本判断与转换
 */
public class TextUtil {
    /**
     * 11 digits: a leading 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** null、空串或"null" */
    public static boolean isNull(CharSequence str) {
        // The literal text "null" counts as empty too.
        return str == null || str.length() == 0 || "null".equals(str.toString());
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 转成double，空或不是数字时为0 */
    public static double strToDouble(String str) {
        if (isNull(str)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed first, so " 3.5 " gives 3.5, while "abc" gives 0.
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 复制到剪贴板 */
    public static void copy2(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
