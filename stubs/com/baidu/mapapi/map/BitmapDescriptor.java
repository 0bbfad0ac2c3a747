// Stand-in for the Baidu map SDK (not served here; a host/device service): a marker icon, kept as its resource id until the map draws it.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
