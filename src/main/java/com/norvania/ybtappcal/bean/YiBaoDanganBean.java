/*
 * Mutable record for one drug entry, with a getter and setter for each of its ten fields. Every
 * value, including quantities and amounts, is stored as a string, and an unset field reads back as
 * null.
 */
package com.norvania.ybtappcal.bean;

// 处方档案中的一条药品记录
public class YiBaoDanganBean extends BaseEntity {
    private String Name;
    private String GoodsName;
    private String Specifications;
    private String Unit;
    /**
     * Conversion, Number and Price are text. Any total computed from them needs parsing first, and
     * the caller must handle a null or non-numeric value.
     */
    private String Conversion;
    private String Number;
    private String Price;
    private String Vender;
    /**
     * Held as text like the other amounts; this class does no formatting or rounding of it.
     */
    private String AmountMonryForPay;
    private String HostopShortName;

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

    public String getConversion() {
        return Conversion;
    }

    public void setConversion(String Conversion) {
        this.Conversion = Conversion;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getVender() {
        return Vender;
    }

    public void setVender(String Vender) {
        this.Vender = Vender;
    }

    public String getAmountMonryForPay() {
        return AmountMonryForPay;
    }

    public void setAmountMonryForPay(String AmountMonryForPay) {
        this.AmountMonryForPay = AmountMonryForPay;
    }

    public String getHostopShortName() {
        return HostopShortName;
    }

    public void setHostopShortName(String HostopShortName) {
        this.HostopShortName = HostopShortName;
    }
}
