/*
 * Application subclass that, on start, records itself as a static instance and initialises the Ioc
 * library and the shared ImageLoader with its default configuration. It also lazily opens a single
 * greenDAO session that all callers share.
 */
package com.norvania.ybtappcal.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.pc.ioc.app.Ioc;
import com.norvania.ybtappcal.greendao.DaoMaster;
import com.norvania.ybtappcal.greendao.DaoSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局实例、引导页的界面栈和本地数据库会话
 */
public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null if called before the application has been
     * created.
     */
    private static App instance;
    private static DaoSession daoSession;
    public static List<Activity> activityList = new ArrayList<Activity>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Ioc.getIoc().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The first call opens or creates the database file "ybtappcal-db" and builds the session;
     * later calls return that same session whatever context they pass.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context is used so the cached session does not keep the calling
            // Activity alive.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "ybtappcal-db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
