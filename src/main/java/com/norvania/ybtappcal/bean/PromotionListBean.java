package com.norvania.ybtappcal.bean;

// Color、Bgcolor 形如 "FF0000,50"（色值,透明度）
public class PromotionListBean {
    private String Color;
    private String Bgcolor;
    private String Stime;
    private String Etime;
    private String Banner;

    public String getColor() {
        return Color;
    }

    public String getBgcolor() {
        return Bgcolor;
    }

    public String getStime() {
        return Stime;
    }

    public void setStime(String Stime) {
        this.Stime = Stime;
    }

    public String getEtime() {
        return Etime;
    }

    public void setEtime(String Etime) {
        this.Etime = Etime;
    }

    public String getBanner() {
        return Banner;
    }
}
