/*
 * Mutable goods record with a getter and setter for each field: two ids, ID and DKID, the name and
 * goods name, three separate image strings (Image, Icon and Img_url), DeKaiPrice and ReturnMoney
 * as strings, and Limited as an int.
 */
package com.norvania.ybtappcal.bean;

public class GoodsListBean extends BaseEntity {
    private String ID;
    private String DKID;
    private String Name;
    private String GoodsName;
    private String Image;
    private String Icon;
    private String Img_url;
    private String DeKaiPrice;
    private String ReturnMoney;
    /**
     * The only numeric field; it is 0 until set, while the string fields start as null.
     */
    private int Limited;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDKID() {
        return DKID;
    }

    public void setDKID(String DKID) {
        this.DKID = DKID;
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

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getImg_url() {
        return Img_url;
    }

    public void setImg_url(String Img_url) {
        this.Img_url = Img_url;
    }

    public String getDeKaiPrice() {
        return DeKaiPrice;
    }

    public void setDeKaiPrice(String DeKaiPrice) {
        this.DeKaiPrice = DeKaiPrice;
    }

    public String getReturnMoney() {
        return ReturnMoney;
    }

    public void setReturnMoney(String ReturnMoney) {
        this.ReturnMoney = ReturnMoney;
    }

    public int getLimited() {
        return Limited;
    }

    public void setLimited(int Limited) {
        this.Limited = Limited;
    }
}
