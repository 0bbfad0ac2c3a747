/*
 * Holds eleven String fields: the six also found in YidiDrugsDetailsBean (Name, DrugNameID, yType,
 * Other, DrugType, Province) plus Personphone, Date, YbCity, YbType and JZCity. Every value is
 * stored as given with no checks. Unlike that class, this one neither extends BaseEntity nor
 * implements Serializable, and its toString prints all eleven fields.
 */
package com.norvania.ybtappcal.bean;

public class YidiyibaoBean {
    private String Personphone;
    /**
     * A String rather than a date type, so no format is enforced and ordering by it is textual:
     * "9" sorts after "10".
     */
    private String Date;
    private String Name;
    private String DrugNameID;
    private String yType;
    private String Other;
    private String DrugType;
    private String Province;
    private String YbCity;
    private String YbType;
    private String JZCity;

    public String getPersonphone() {
        return Personphone;
    }

    public void setPersonphone(String personphone) {
        Personphone = personphone;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String drugNameID) {
        DrugNameID = drugNameID;
    }

    public String getyType() {
        return yType;
    }

    public void setyType(String yType) {
        this.yType = yType;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public String getDrugType() {
        return DrugType;
    }

    public void setDrugType(String drugType) {
        DrugType = drugType;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getYbCity() {
        return YbCity;
    }

    public void setYbCity(String ybCity) {
        YbCity = ybCity;
    }

    public String getYbType() {
        return YbType;
    }

    public void setYbType(String ybType) {
        YbType = ybType;
    }

    public String getJZCity() {
        return JZCity;
    }

    public void setJZCity(String JZCity) {
        // The parameter is named exactly like the field, so this is required here; the other
        // setters differ from their fields in case and assign by bare name.
        this.JZCity = JZCity;
    }

    /**
     * Quotes every value, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "YidiyibaoBean{" +
                "Personphone='" + Personphone + '\'' +
                ", Date='" + Date + '\'' +
                ", Name='" + Name + '\'' +
                ", DrugNameID='" + DrugNameID + '\'' +
                ", yType='" + yType + '\'' +
                ", Other='" + Other + '\'' +
                ", DrugType='" + DrugType + '\'' +
                ", Province='" + Province + '\'' +
                ", YbCity='" + YbCity + '\'' +
                ", YbType='" + YbType + '\'' +
                ", JZCity='" + JZCity + '\'' +
                '}';
    }
}
