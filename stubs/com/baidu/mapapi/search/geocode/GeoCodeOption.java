// Stand-in for the Baidu search SDK (not served here; an outside service): the address activity/top/SelectPositionActivity looks up.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String city, address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
