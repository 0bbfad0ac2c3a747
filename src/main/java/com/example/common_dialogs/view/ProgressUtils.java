/*
 * Converts dp and sp sizes to whole pixels from the screen density and the font-scaled density,
 * rounding to the nearest pixel.
 */
package com.example.common_dialogs.view;

import android.content.Context;

/**
 * dp、sp转px（按屏幕密度和字体缩放）
 */
public class ProgressUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive sizes. For example, 3dp at
        // density 1.5 gives 4.5, plus 0.5 is 5.0, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
