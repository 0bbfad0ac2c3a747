/*
 * Carries six text fields for one drug record (Name, Vender, Url and three IDs), each with a
 * getter and a setter and no validation; through BaseEntity it is Serializable.
 */
package com.norvania.ybtappcal.bean;

public class DrugShuomingShuBean extends BaseEntity {
    private String Name;
    private String Vender;
    private String Url;
    private String DrugNameID;
    private String VenderID;
    private String DetailID;

    public String getName() {
        return Name;
    }

    /**
     * Fields are capitalised and parameters are not, so the bare assignment reaches the field; a
     * parameter renamed to Name would assign to itself instead.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getVender() {
        return Vender;
    }

    public void setVender(String vender) {
        Vender = vender;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String drugNameID) {
        DrugNameID = drugNameID;
    }

    public String getVenderID() {
        return VenderID;
    }

    public void setVenderID(String venderID) {
        VenderID = venderID;
    }

    public String getDetailID() {
        return DetailID;
    }

    public void setDetailID(String detailID) {
        DetailID = detailID;
    }
}
