/*
 * Groups one drug detail record and its rule record with the money amounts worked out for it, plus
 * a quantity and a hospital name. Nothing here calculates: every amount is stored exactly as
 * passed in, and through BaseEntity an instance is Serializable.
 */
package com.norvania.ybtappcal.bean;

public class BaoxiaoDetails extends BaseEntity{
    private DrugDetailsBean drugsDetails;
    private YiBaoRuleBean yiBaoRuleBean;
    private double zifei;
    private double zifuA;
    private double zifuB;
    private double zifuTotal;
    private double baoxiao;
    private int drugNum;
    private String hosName;
    /**
     * Arguments map in order to zifei, zifuA, zifuB and baoxiao. For example, new
     * BaoxiaoDetails(d, r, 10.0, 2.0, 3.0, 85.0, 2) stores zifei 10.0, zifuA 2.0, zifuB 3.0,
     * baoxiao 85.0 and drugNum 2. zifuTotal stays 0.0 and hosName stays null until their setters
     * run, and zifuTotal is never derived from zifuA plus zifuB.
     */
    public BaoxiaoDetails(DrugDetailsBean drugsDetails, YiBaoRuleBean yiBaoRuleBean,double zifei, double zifuA, double zifuB, double baoxiao, int drugNum) {
        this.drugsDetails = drugsDetails;
        this.drugNum = drugNum;
        this.yiBaoRuleBean = yiBaoRuleBean;
        this.zifei = zifei;
        this.zifuA = zifuA;
        this.zifuB = zifuB;
        this.baoxiao = baoxiao;

    }
    /**
     * Leaves both references null and every number zero, for callers that fill the object through
     * the setters.
     */
    public BaoxiaoDetails( ) {

    }

    public YiBaoRuleBean getYiBaoRuleBean() {
        return yiBaoRuleBean;
    }

    public void setYiBaoRuleBean(YiBaoRuleBean yiBaoRuleBean) {
        this.yiBaoRuleBean = yiBaoRuleBean;
    }

    public int getDrugNum() {
        return drugNum;
    }

    public void setDrugNum(int drugNum) {
        this.drugNum = drugNum;
    }

    public DrugDetailsBean getDrugsDetails() {
        return drugsDetails;
    }

    public void setDrugsDetails(DrugDetailsBean drugsDetails) {
        this.drugsDetails = drugsDetails;
    }


    public double getBaoxiao() {
        return baoxiao;
    }

    public void setBaoxiao(double baoxiao) {
        this.baoxiao = baoxiao;
    }

    public double getZifuB() {
        return zifuB;
    }

    public void setZifuB(double zifuB) {
        this.zifuB = zifuB;
    }

    public double getZifuA() {
        return zifuA;
    }

    public void setZifuA(double zifuA) {
        this.zifuA = zifuA;
    }

    public double getZifei() {
        return zifei;
    }

    public void setZifei(double zifei) {
        this.zifei = zifei;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public double getZifuTotal() {
        return zifuTotal;
    }

    public void setZifuTotal(double zifuTotal) {
        this.zifuTotal = zifuTotal;
    }

    /**
     * Embeds the toString of the two nested objects, so a null reference prints as null; only
     * hosName is quoted.
     */
    @Override
    public String toString() {
        return "BaoxiaoDetails{" +
                "drugsDetails=" + drugsDetails +
                ", yiBaoRuleBean=" + yiBaoRuleBean +
                ", zifei=" + zifei +
                ", zifuA=" + zifuA +
                ", zifuB=" + zifuB +
                ", zifuTotal=" + zifuTotal +
                ", baoxiao=" + baoxiao +
                ", drugNum=" + drugNum +
                ", hosName='" + hosName + '\'' +
                '}';
    }
}
