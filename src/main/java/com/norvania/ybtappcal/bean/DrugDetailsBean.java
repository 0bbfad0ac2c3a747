/*
 * Mutable drug detail record in which every field is a String with a plain getter and setter,
 * including the prices and counts, so any number parsing or formatting is left to the code that
 * reads it. It holds the ids for drug name, specification and vendor, plus DrugHostopID, alongside
 * display text such as names, vendor, specifications, unit and dosage.
 */
package com.norvania.ybtappcal.bean;

// 药品详情：规格、厂家、医院价格和社区价格
public class DrugDetailsBean extends BaseEntity {
    private String ID;
    private String DrugNameID;
    private String SpecificationsID;
    private String VenderID;
    private String DrugHostopID;
    private String Name;
    private String GoodsName;
    private String Vender;
    private String Price;
    /**
     * zPrice is stored separately from Price; its accessors are getzPrice and setzPrice, with the
     * lower-case z kept.
     */
    private String zPrice;
    private String HosNum;
    private String BaoCai;
    private String Category;
    private String Conversion;
    private String ComNum;
    private String Dosage;
    private String Province;
    private String Specifications;
    private String Unit;
    private String DrugType;
    private String Zy;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String DrugNameID) {
        this.DrugNameID = DrugNameID;
    }

    public String getSpecificationsID() {
        return SpecificationsID;
    }

    public void setSpecificationsID(String SpecificationsID) {
        this.SpecificationsID = SpecificationsID;
    }

    public String getVenderID() {
        return VenderID;
    }

    public void setVenderID(String VenderID) {
        this.VenderID = VenderID;
    }

    public String getDrugHostopID() {
        return DrugHostopID;
    }

    public void setDrugHostopID(String DrugHostopID) {
        this.DrugHostopID = DrugHostopID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getVender() {
        return Vender;
    }

    public void setVender(String Vender) {
        this.Vender = Vender;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getzPrice() {
        return zPrice;
    }

    public void setzPrice(String zPrice) {
        this.zPrice = zPrice;
    }

    public String getHosNum() {
        return HosNum;
    }

    public void setHosNum(String HosNum) {
        this.HosNum = HosNum;
    }

    public String getBaoCai() {
        return BaoCai;
    }

    public void setBaoCai(String BaoCai) {
        this.BaoCai = BaoCai;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getConversion() {
        return Conversion;
    }

    public void setConversion(String Conversion) {
        this.Conversion = Conversion;
    }

    public String getComNum() {
        return ComNum;
    }

    public void setComNum(String ComNum) {
        this.ComNum = ComNum;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String Dosage) {
        this.Dosage = Dosage;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String Specifications) {
        this.Specifications = Specifications;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getDrugType() {
        return DrugType;
    }

    public void setDrugType(String DrugType) {
        this.DrugType = DrugType;
    }

    public String getZy() {
        return Zy;
    }

    public void setZy(String Zy) {
        this.Zy = Zy;
    }
}
