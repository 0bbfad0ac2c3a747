/*
 * Promotion entry whose colours and banner are read-only. Only the start and end times have
 * setters, so callers can rewrite those two strings after the record is filled.
 */
package com.norvania.ybtappcal.bean;

// Color、Bgcolor 形如 "FF0000,50"（色值,透明度）
public class PromotionListBean {
    private String color;
    private String bgcolor;
    private String stime;
    private String etime;
    private String banner;

    public String getColor() {
        return color;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String Stime) {
        this.stime = Stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String Etime) {
        this.etime = Etime;
    }

    public String getBanner() {
        return banner;
    }
}
