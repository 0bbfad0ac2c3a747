/*
 * Event carrying an insurance type label and its code as two read-only strings fixed at
 * construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 参保类型及其代码
public class AddCanbaoTypeEvent {
    private String type;
    private String code;

    public AddCanbaoTypeEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
