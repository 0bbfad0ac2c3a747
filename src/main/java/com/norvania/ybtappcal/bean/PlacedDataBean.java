/*
 * Read-only record for one drug from a scan result, with getters only. The IDs, the price and the
 * descriptive fields are all kept as strings and read back as null when never filled.
 */
package com.norvania.ybtappcal.bean;

// 扫码结果的药品
public class PlacedDataBean extends BaseEntity {
    private String DrugNameID;
    private String SpecificationsID;
    private String VenderID;
    private String Vender;
    private String Name;
    private String GoodsName;
    private String DrugType;
    /**
     * Price is text and nothing here parses it. Any arithmetic needs a parse step, which can fail
     * on a value that is not a number.
     */
    private String Price;
    private String Specifications;
    private String Baoxiao;

    public String getDrugNameID() {
        return DrugNameID;
    }

    public String getSpecificationsID() {
        return SpecificationsID;
    }

    public String getVenderID() {
        return VenderID;
    }

    public String getVender() {
        return Vender;
    }

    public String getName() {
        return Name;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getDrugType() {
        return DrugType;
    }

    public String getPrice() {
        return Price;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public String getBaoxiao() {
        return Baoxiao;
    }
}
