/*
 * Holds the screen width from system metrics and can make the title bar show the overflow menu
 * button on devices that have a hardware menu key.
 */
package com.norvania.ybtappcal.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * 屏幕宽度（像素），菜单溢出按钮
 */
public class Info {
    /**
     * Read once when the class loads, so it keeps that value after the screen later rotates.
     */
    public static int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** 有实体菜单键的机器也在标题栏显示溢出菜单按钮 */
    public static void setOverflowShowingAlways(Activity activity) {
        try {
            ViewConfiguration config = ViewConfiguration.get(activity);
            // Reflection clears ViewConfiguration's private hardware-menu-key flag; if the field
            // is absent, the exception is caught and logged.
            Field field = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            field.setAccessible(true);
            field.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
