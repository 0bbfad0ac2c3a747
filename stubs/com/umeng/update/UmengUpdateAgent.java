// Stand-in for the Umeng update SDK (discontinued; an outside service): with no update server, every check answers "no update" (status 1) to the listener, on the main thread, as ui/SettingActivity expects.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static final int NO_UPDATE = 1;
    private static UmengUpdateListener updateListener;

    /** The settings below only shape how an update is shown, and there is none. */
    public static void setDefault() {
    }

    public static void setRichNotification(boolean rich) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** Never reached here, since no check finds an update. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }
}
