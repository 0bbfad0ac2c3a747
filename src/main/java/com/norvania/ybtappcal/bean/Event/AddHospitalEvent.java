/*
 * Event pairing a hospital name with the slot it fills; both are read-only strings fixed at
 * construction.
 */
package com.norvania.ybtappcal.bean.Event;

// key 为医院名称，value 为第几家定点医院（One..Five）
public class AddHospitalEvent {
    private String key;
    private String value;

    public AddHospitalEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
