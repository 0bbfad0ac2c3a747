/*
 * Reads the screen width and the status bar height from system resources, so no Context is needed.
 */
package com.norvania.ybtappcal.util;

import android.content.res.Resources;

/**
 * 屏幕宽度、状态栏高度
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The id is 0 when the system defines no such dimension, and 0 pixels is returned then.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
