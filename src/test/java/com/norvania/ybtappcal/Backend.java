package com.norvania.ybtappcal;

import com.norvania.server.BackendServer;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Brings the replacement server up once per JVM (the JVM's proxy settings point every host the app names at it) and
 * clears the app's process-wide singletons, which Robolectric keeps across tests while it gives each test a new
 * application and database.
 */
public final class Backend {
    private static boolean started;

    private Backend() {
    }

    public static synchronized void up() {
        try {
            if (!started) {
                BackendServer.start(0);
                BackendServer.useAsProxy();
                started = true;
            }
            for (String name : new String[]{"PeopleSQLUtils", "ProporSQLUtils", "DrugMZSQLUtils", "DrugSearchSQLUtils",
                    "HosSearchSQLUtils"}) {
                clear(Class.forName("com.norvania.ybtappcal.sql." + name), "instance");
            }
            clear(com.norvania.ybtappcal.app.App.class, "daoSession");
            clear(de.greenrobot.event.EventBus.class, "defaultInstance");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, as the app's answers come in; fails after 15 s. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (done.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
