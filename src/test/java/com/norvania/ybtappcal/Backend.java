package com.norvania.ybtappcal;

import com.norvania.server.BackendServer;

import java.lang.reflect.Field;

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

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
