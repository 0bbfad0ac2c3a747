/*
 * Keeps the activities of one flow in a singleton stack so they can all be finished together.
 */
package com.norvania.ybtappcal.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 注册流程的界面栈：完成后一次关闭栈中所有界面（只关闭界面，不结束进程）
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Weak references let finished activities be garbage-collected even while they are still
     * listed here.
     */
    private final Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

    protected AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(new WeakReference<Activity>(activity));
    }

    public void finishAllActivityAndExit(Context context) {
        for (WeakReference<Activity> ref : activityStack) {
            Activity activity = ref.get();
            // Entries that were already collected or are already finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing afterwards leaves the stack empty for the next flow.
        activityStack.clear();
    }
}
