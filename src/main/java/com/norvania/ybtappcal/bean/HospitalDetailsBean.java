/*
 * Carries one hospital record as sixteen String fields, among them an ID, name, short name,
 * address, area, type and level, each with one getter and one setter and no checks or conversions.
 * Through BaseEntity an instance is Serializable, and toString prints every field in a fixed
 * order. Adding a field means adding its accessors and its toString entry by hand.
 */
package com.norvania.ybtappcal.bean;

public class HospitalDetailsBean extends BaseEntity{
    private String Yyid;
    private String Name;
    private String ShortName;
    private String Address;
    private String Area;
    private String Type;
    private String Yydjlxid;
    private String Level;
    private String Jibie;
    private String Sign;
    private String Zklb;
    private String Yyxz;
    private String Yylb;
    private String Yyml;
    private String Yymlid;


    public String getYyid() {
        return Yyid;
    }

    /**
     * Parameters are lower-case and fields capitalised, so the bare assignment reaches the field.
     * Renaming a parameter to match its field, as Yyid, would make the line assign the parameter
     * to itself and leave the field unchanged.
     */
    public void setYyid(String yyid) {
        Yyid = yyid;
    }

    public String getLcjjg() {
        return Lcjjg;
    }

    public void setLcjjg(String lcjjg) {
        Lcjjg = lcjjg;
    }

    /**
     * Declared after its accessors, which Java allows; toString still lists it last.
     */
    private String Lcjjg;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getYydjlxid() {
        return Yydjlxid;
    }

    public void setYydjlxid(String yydjlxid) {
        Yydjlxid = yydjlxid;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getJibie() {
        return Jibie;
    }

    public void setJibie(String jibie) {
        Jibie = jibie;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getZklb() {
        return Zklb;
    }

    public void setZklb(String zklb) {
        Zklb = zklb;
    }

    public String getYyxz() {
        return Yyxz;
    }

    public void setYyxz(String yyxz) {
        Yyxz = yyxz;
    }

    public String getYylb() {
        return Yylb;
    }

    public void setYylb(String yylb) {
        Yylb = yylb;
    }

    public String getYyml() {
        return Yyml;
    }

    public void setYyml(String yyml) {
        Yyml = yyml;
    }

    public String getYymlid() {
        return Yymlid;
    }

    public void setYymlid(String yymlid) {
        Yymlid = yymlid;
    }

    /**
     * Wraps each value in single quotes; a null field prints as 'null', the same as the text null,
     * so the output cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "HospitalDetailsBean{" +
                "Yyid='" + Yyid + '\'' +
                ", Name='" + Name + '\'' +
                ", ShortName='" + ShortName + '\'' +
                ", Address='" + Address + '\'' +
                ", Area='" + Area + '\'' +
                ", Type='" + Type + '\'' +
                ", Yydjlxid='" + Yydjlxid + '\'' +
                ", Level='" + Level + '\'' +
                ", Jibie='" + Jibie + '\'' +
                ", Sign='" + Sign + '\'' +
                ", Zklb='" + Zklb + '\'' +
                ", Yyxz='" + Yyxz + '\'' +
                ", Yylb='" + Yylb + '\'' +
                ", Yyml='" + Yyml + '\'' +
                ", Yymlid='" + Yymlid + '\'' +
                ", Lcjjg='" + Lcjjg + '\'' +
                '}';
    }
}
