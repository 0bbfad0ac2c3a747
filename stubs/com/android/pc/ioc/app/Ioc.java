// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.pc.util.Handler_Inject;

/**
 * Injects every activity as it is created: the application calls getIoc().init(this) in its
 * onCreate, and each activity's layouts, views and @InjectInit methods are then in place when its
 * super.onCreate returns.
 */
public class Ioc implements Application.ActivityLifecycleCallbacks {
    private static final Ioc IOC = new Ioc();

    public static Ioc getIoc() {
        return IOC;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Handler_Inject.injectActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
