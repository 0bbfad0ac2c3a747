/*
 * Read-only drug record with an id, drug name, specification and vendor ids, a goods name and a
 * ScanName string.
 */
package com.norvania.ybtappcal.bean;

public class MedicineBean {
    private String id;
    private String DrugNameID;
    private String SpecificationsID;
    private String VenderID;
    private String GoodsName;
    private String ScanName;

    /**
     * The field is named id in lower case while the others are capitalised; the getter is still
     * getId.
     */
    public String getId() {
        return id;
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

    public String getGoodsName() {
        return GoodsName;
    }

    public String getScanName() {
        return ScanName;
    }
}
