/*
 * Event pairing a DrugInHosShequ with a type string and, when the three-argument constructor is
 * used, a Key string. hos and type have getters and setters.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

public class YouhuaHosEvent {
    private DrugInHosShequ hos;
    private String type;
    /**
     * Key has no getter or setter, so it is set only by the three-argument constructor and can be
     * read only through toString.
     */
    private String Key;

    public YouhuaHosEvent(DrugInHosShequ hos, String type, String key) {
        this.hos = hos;
        this.type = type;
        Key = key;
    }

    /**
     * Leaves Key null, so toString then prints Key='null'.
     */
    public YouhuaHosEvent(DrugInHosShequ hos, String type) {
        this.hos = hos;
        this.type = type;
    }

    public DrugInHosShequ getHos() {
        return hos;
    }

    public void setHos(DrugInHosShequ hos) {
        this.hos = hos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "YouhuaHosEvent{" +
                "hos=" + hos +
                ", type='" + type + '\'' +
                ", Key='" + Key + '\'' +
                '}';
    }
}
