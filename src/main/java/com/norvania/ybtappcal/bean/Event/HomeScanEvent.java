/*
 * Event carrying one read-only drug name string, set at construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 首页扫码得到的药品名称
public class HomeScanEvent {
    private String name;

    public HomeScanEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
