/*
 * Groups constants shared across the app: a debug flag nested in Config, a title bar height and
 * five string tags.
 */
package com.norvania.ybtappcal.commons;

/**
 * 常量包
 */
public class Constants {

    /**
     * 调试模式
     */
    public static class Config {

        public static final boolean DEVELOPER_MODE = false;
    }


    /**
     * This field is not final, so any code can change it at runtime, and later readers see the new
     * value.
     */
    public static int TitleBarHeight = 60;

    public static final String TAG_HOME = "home";
    public static final String TAG_XINWEN = "xinwen";
    public static final String TAG_SHARE = "share";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_ACCOUNT = "account";
}
