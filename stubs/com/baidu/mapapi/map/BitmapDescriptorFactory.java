// Stand-in for the Baidu map SDK (not served here; a host/device service): the marker icons activity/top/SelectPositionActivity makes.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
