// Stand-in for the Baidu map SDK (not served here; a host/device service): the device position the map shows as a dot.
package com.baidu.mapapi.map;

public class MyLocationData {

    final float accuracy;
    final double latitude, longitude;

    MyLocationData(float accuracy, double latitude, double longitude) {
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {

        private float accuracy;
        private double latitude, longitude;

        /** In metres. */
        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        /** The plain map draws the dot without a heading. */
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(accuracy, latitude, longitude);
        }
    }
}
