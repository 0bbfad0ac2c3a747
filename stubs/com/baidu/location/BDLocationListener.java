// Stand-in for the Baidu location SDK (not served here; a device service): the listener activity/top/SelectPositionActivity registers for fixes.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
