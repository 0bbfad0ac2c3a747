/*
 * Carries one rule record for a drug as nineteen String fields, including DrugNameID and the ratio
 * values ratio, RatioForOne and RatioForTwo. It implements Serializable directly, and every field
 * is read and written through a plain getter and setter with no parsing or validation.
 * DrugsCalBean and BaoxiaoDetails each hold an instance of it beside a DrugDetailsBean.
 */
package com.norvania.ybtappcal.bean;

import java.io.Serializable;

public class YiBaoRuleBean implements Serializable{
    private String DrugNameID;
    private String Name;
    private String YiBaoID;
    private String ChinaOrW;
    private String Community;
    private String yType;
    private String sType;
    private String Outpatient;
    private String Personnel;
    private String HospitalGrade;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * Lower-case unlike its neighbours and declared after its own accessors, which are getRatio
     * and setRatio either way. Like RatioForOne and RatioForTwo it is text, so a caller must parse
     * it before any calculation; for example, "0.8" passed through Double.parseDouble gives 0.8.
     */
    private String ratio;
    private String HospitalOther;
    private String RestrictionType;
    private String Disease;
    private String Specifications;
    private String Conversion;
    private String Manufacturer;
    private String RatioForOne;
    private String RatioForTwo;

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String drugNameID) {
        // Capitalised fields with lower-case parameters let the bare assignment reach the field;
        // renaming the parameter to DrugNameID would turn this into a self-assignment.
        DrugNameID = drugNameID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getYiBaoID() {
        return YiBaoID;
    }

    public void setYiBaoID(String yiBaoID) {
        YiBaoID = yiBaoID;
    }

    public String getChinaOrW() {
        return ChinaOrW;
    }

    public void setChinaOrW(String chinaOrW) {
        ChinaOrW = chinaOrW;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public String getOutpatient() {
        return Outpatient;
    }

    public void setOutpatient(String outpatient) {
        Outpatient = outpatient;
    }

    public String getPersonnel() {
        return Personnel;
    }

    public void setPersonnel(String personnel) {
        Personnel = personnel;
    }

    public String getHospitalGrade() {
        return HospitalGrade;
    }

    public void setHospitalGrade(String hospitalGrade) {
        HospitalGrade = hospitalGrade;
    }

    public String getHospitalOther() {
        return HospitalOther;
    }

    /**
     * Accessor names keep the field's lower-case first letter (getsType, not getSType), so any
     * code that looks these up by name must use that exact spelling.
     */
    public String getsType() {
        return sType;
    }

    public void setsType(String sType) {
        // Here the parameter has the field's own name, so the this qualifier is what makes the
        // assignment reach the field; without it the field would stay null.
        this.sType = sType;
    }

    public String getyType() {
        return yType;
    }

    public void setyType(String yType) {
        this.yType = yType;
    }

    public void setHospitalOther(String hospitalOther) {
        HospitalOther = hospitalOther;
    }

    public String getRestrictionType() {
        return RestrictionType;
    }

    public void setRestrictionType(String restrictionType) {
        RestrictionType = restrictionType;
    }

    public String getDisease() {
        return Disease;
    }

    public void setDisease(String disease) {
        Disease = disease;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    public String getConversion() {
        return Conversion;
    }

    public void setConversion(String conversion) {
        Conversion = conversion;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getRatioForOne() {
        return RatioForOne;
    }

    public void setRatioForOne(String ratioForOne) {
        RatioForOne = ratioForOne;
    }

    public String getRatioForTwo() {
        return RatioForTwo;
    }

    public void setRatioForTwo(String ratioForTwo) {
        RatioForTwo = ratioForTwo;
    }

    /**
     * Each value is wrapped in single quotes; a null field prints as 'null', indistinguishable
     * from the text null.
     */
    @Override
    public String toString() {
        return "YiBaoRuleBean{" +
                "DrugNameID='" + DrugNameID + '\'' +
                ", Name='" + Name + '\'' +
                ", YiBaoID='" + YiBaoID + '\'' +
                ", ChinaOrW='" + ChinaOrW + '\'' +
                ", Community='" + Community + '\'' +
                ", yType='" + yType + '\'' +
                ", sType='" + sType + '\'' +
                ", Outpatient='" + Outpatient + '\'' +
                ", Personnel='" + Personnel + '\'' +
                ", HospitalGrade='" + HospitalGrade + '\'' +
                ", HospitalOther='" + HospitalOther + '\'' +
                ", RestrictionType='" + RestrictionType + '\'' +
                ", Disease='" + Disease + '\'' +
                ", Specifications='" + Specifications + '\'' +
                ", Conversion='" + Conversion + '\'' +
                ", Manufacturer='" + Manufacturer + '\'' +
                ", RatioForOne='" + RatioForOne + '\'' +
                ", RatioForTwo='" + RatioForTwo + '\'' +
                '}';
    }
}
