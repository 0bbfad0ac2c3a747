// Stand-in for the Baidu location SDK (not served here; a device service): one position fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude, longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The accuracy in metres: a fix from the setting is exact. */
    public float getRadius() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
