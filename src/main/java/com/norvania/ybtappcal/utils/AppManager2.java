/*
 * Holds its own instance, so addActivity and finishAllActivityAndExit work on a stack separate
 * from the base singleton's.
 */
package com.norvania.ybtappcal.utils;

/**
 * 计算流程的界面栈，与AppManager互相独立
 */
public class AppManager2 extends AppManager {
    private static AppManager2 instance;

    public static AppManager2 getAppManager() {
        if (instance == null) {
            instance = new AppManager2();
        }
        return instance;
    }
}
