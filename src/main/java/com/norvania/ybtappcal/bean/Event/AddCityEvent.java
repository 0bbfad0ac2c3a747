/*
 * Event carrying the chosen insured city name, fixed at construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 参保城市
public class AddCityEvent {
    private String city;

    public AddCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
