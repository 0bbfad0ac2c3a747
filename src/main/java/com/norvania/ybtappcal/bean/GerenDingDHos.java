/*
 * Holds one Hos string; its only constructor requires that value, so there is no no-argument form.
 */
package com.norvania.ybtappcal.bean;

public class GerenDingDHos {
    public GerenDingDHos(String hos) {
        Hos = hos;
    }
    private String Hos;

    public String getHos() {
        return Hos;
    }

    public void setHos(String hos) {
        Hos = hos;
    }
}
