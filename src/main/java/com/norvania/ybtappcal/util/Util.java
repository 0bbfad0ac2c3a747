/*
 * Copies text to the clipboard, formats amounts to two decimal places, and opens an email chooser
 * for one recipient.
 */
package com.norvania.ybtappcal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;

/**
 * 杂项：复制到剪贴板、金额保留两位小数、发邮件
 */
public class Util {

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** 金额字符串保留两位小数（"5" → "5.00"），不是数字时原样返回 */
    public static String getFloatDotStr(Object money) {
        String s = money == null ? "" : money.toString().trim();
        try {
            // Rounds half up, so "2.345" becomes "2.35"; toPlainString avoids exponent notation,
            // so "1E+3" becomes "1000.00".
            return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Null input has become an empty string here, which BigDecimal rejects, so an empty
            // string comes back.
            return s;
        }
    }

    /** 打开邮件应用，收件人为address */
    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The chooser lets the user pick among the apps that handle mailto links.
        context.startActivity(Intent.createChooser(intent, "发送邮件"));
    }
}
