/*
 * Converts dp to pixels with the system display density; the added 0.5 rounds.
 */
package com.norvania.ybtappcal.util;

import android.content.res.Resources;

/**
 * dp转px（按屏幕密度）
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
