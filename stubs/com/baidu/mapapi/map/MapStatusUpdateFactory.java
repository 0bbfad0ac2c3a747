// Stand-in for the Baidu map SDK (not served here; a host/device service): the map moves activity/top/SelectPositionActivity asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    /** Centres the map on the point, keeping the zoom. */
    public static MapStatus newLatLng(LatLng target) {
        return new MapStatus(target, Float.NaN);
    }

    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
