/*
 * Event carrying an int pos and a string value, plus a canbaoCode string when the three-argument
 * constructor is used.
 */
package com.norvania.ybtappcal.bean.Event;

public class YidiSelectEvent {
    private int pos ;// 标志位
    private String values;
    private String canbaoCode;

    /**
     * Leaves canbaoCode null, so a receiver calling getCanbaoCode must handle null when the event
     * was built this way.
     */
    public YidiSelectEvent(int pos, String values) {
        this.pos = pos;
        this.values = values;
    }

    public YidiSelectEvent(int pos, String values, String canbaoCode) {
        this.pos = pos;
        this.values = values;
        this.canbaoCode = canbaoCode;
    }

    public String getCanbaoCode() {
        return canbaoCode;
    }

    public void setCanbaoCode(String canbaoCode) {
        this.canbaoCode = canbaoCode;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
