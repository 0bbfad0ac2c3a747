/*
 * Holds seven String fields describing one drug entry, including Price and ZifuPrice, each with
 * one getter and one setter.
 */
package com.norvania.ybtappcal.bean;

public class TestBean {

    private String DrugName;
    /**
     * Prices are kept as text, so arithmetic needs parsing first, for example with
     * Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private String Price;
    private String GoodsName;
    private String ZifuPrice;
    private String Guige;
    private String CainaNum;
    private String DrugFactoryer;

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String drugName) {
        // The bare assignment works because the parameter name differs in case from the field.
        DrugName = drugName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getZifuPrice() {
        return ZifuPrice;
    }

    public void setZifuPrice(String zifuPrice) {
        ZifuPrice = zifuPrice;
    }

    public String getGuige() {
        return Guige;
    }

    public void setGuige(String guige) {
        Guige = guige;
    }

    public String getCainaNum() {
        return CainaNum;
    }

    public void setCainaNum(String cainaNum) {
        CainaNum = cainaNum;
    }

    public String getDrugFactoryer() {
        return DrugFactoryer;
    }

    public void setDrugFactoryer(String drugFactoryer) {
        DrugFactoryer = drugFactoryer;
    }
}
