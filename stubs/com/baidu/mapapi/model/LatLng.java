// Stand-in for the Baidu map SDK (not served here; a host/device service): the coordinate type activity/top/SelectPositionActivity uses.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
