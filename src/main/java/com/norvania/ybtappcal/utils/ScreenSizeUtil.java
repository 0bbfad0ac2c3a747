/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.norvania.ybtappcal.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenSizeUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 5dp at density 1.5 is
        // 7.5, which gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
