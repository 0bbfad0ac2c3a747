// Stand-in for the Baidu map SDK (not served here; a host/device service): a point of interest on the map. The plain map shows none, so none is ever tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {

    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
