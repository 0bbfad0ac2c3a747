/*
 * Drug search result with string ids for drug name, specification and vendor, plus Code, Name,
 * GoodsName and yType; only yType has a setter, so it is the one field that can change after the
 * object is built.
 */
package com.norvania.ybtappcal.bean;

// 药品搜索结果
public class DrugBean extends BaseEntity {
    private String Code;
    private String DrugNameID;
    private String SpecificationsID;
    private String VenderID;
    private String Name;
    private String GoodsName;
    private String yType;

    public String getCode() {
        return Code;
    }

    public String getDrugNameID() {
        return DrugNameID;
    }

    public String getSpecificationsID() {
        return SpecificationsID;
    }

    public String getVenderID() {
        return VenderID;
    }

    public String getName() {
        return Name;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * The accessor names keep yType's lower-case first letter (getyType, setyType), unlike the
     * other getters.
     */
    public String getyType() {
        return yType;
    }

    public void setyType(String yType) {
        this.yType = yType;
    }
}
