// Stand-in for the Baidu location SDK (not served here; a device service): the options activity/top/SelectPositionActivity sets. The fix comes from a setting (see LocationClient), so none of them changes it.
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
