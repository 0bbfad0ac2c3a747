/*
 * Pairs a drug detail record with a double zifu and two flags, isBen and isShequ, all stored
 * exactly as given.
 */
package com.norvania.ybtappcal.bean;

public class YouhuaBean {
    private DrugDetailsBean drugsDetails;
    private boolean isShequ;

    public boolean isShequ() {
        return isShequ;
    }

    public void setIsShequ(boolean shequ) {
        isShequ = shequ;
    }

    private double zifu;
    private boolean isBen;
    /**
     * Leaves isShequ false; use the four-argument form or setIsShequ to set it.
     */
    public YouhuaBean(DrugDetailsBean drugsDetails, double zifu, boolean isBen) {
        this.drugsDetails = drugsDetails;
        this.zifu = zifu;
        this.isBen = isBen;
    }
    /**
     * zifu comes before the flags, and isBen before isShequ, so new YouhuaBean(d, 3.5, true,
     * false) gives isBen true and isShequ false.
     */
    public YouhuaBean(DrugDetailsBean drugsDetails,double zifu, boolean isBen,boolean isShequ) {
        this.drugsDetails = drugsDetails;
        this.isShequ = isShequ;
        this.isBen = isBen;
        this.zifu =zifu;
    }
    public YouhuaBean( ) {

    }
    public DrugDetailsBean getDrugsDetails() {
        return drugsDetails;
    }

    public void setDrugsDetails(DrugDetailsBean drugsDetails) {
        this.drugsDetails = drugsDetails;
    }

    public double getZifu() {
        return zifu;
    }

    public void setZifu(double zifu) {
        this.zifu = zifu;
    }

    public boolean isBen() {
        return isBen;
    }

    public void setIsBen(boolean isBen) {
        this.isBen = isBen;
    }
}
