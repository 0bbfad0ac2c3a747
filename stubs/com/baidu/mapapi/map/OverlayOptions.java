// Stand-in for the Baidu map SDK (not served here; a host/device service): what activity/top/SelectPositionActivity adds to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
