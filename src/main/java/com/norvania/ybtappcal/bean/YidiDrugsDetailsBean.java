/*
 * Holds six text fields for one drug entry (Name, DrugNameID, DrugType, yType, Other and Province)
 * behind plain accessors. It is Serializable through BaseEntity and has no toString of its own.
 */
package com.norvania.ybtappcal.bean;

public class YidiDrugsDetailsBean extends BaseEntity {
    private String Name;
    private String DrugNameID;
    private String DrugType;

    public String getDrugType() {
        return DrugType;
    }

    public void setDrugType(String drugType) {
        DrugType = drugType;
    }

    private String yType;
    private String Other;
    private String Province;

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String drugNameID) {
        this.DrugNameID = drugNameID;
    }

    public String getyType() {
        return yType;
    }

    public void setyType(String yType) {
        // The parameter shares the field's name, so this is needed for the assignment to reach the
        // field.
        this.yType = yType;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }
}
