// Stand-in for the Baidu map SDK (not served here; a host/device service): the centre and zoom activity/top/SelectPositionActivity moves the map to.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A centre and a zoom level; a status without a zoom keeps the map's zoom.
 */
public class MapStatus {

    final LatLng target;
    final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {

        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
