/*
 * Event carrying the chosen insurance year as a string, fixed at construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 参保年份
public class GerenYeayEvent {
    private String date;

    public GerenYeayEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
