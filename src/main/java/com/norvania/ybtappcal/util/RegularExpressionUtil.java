/*
 * Checks that text is a mobile number: exactly 11 digits, a leading 1, then a digit from 3 to 9.
 */
package com.norvania.ybtappcal.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularExpressionUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 11位手机号 */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
