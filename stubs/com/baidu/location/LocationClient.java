// Stand-in for the Baidu location SDK (not served here; a device service): there is no GPS, so start() delivers one fix read from the JVM setting location.fix ("latitude,longitude"), or no fix when it is unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /** Hands the fix to every listener on the main thread. */
    public void start() {
        String fix = System.getProperty("location.fix");
        if (fix == null || fix.trim().isEmpty()) {
            return;
        }
        String[] parts = fix.split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** The one fix is posted by start(); nothing keeps running to stop. */
    public void stop() {
    }
}
