// Stand-in for the Baidu search SDK (not served here; an outside service): the listener activity/top/SelectPositionActivity gives the geocoder.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
