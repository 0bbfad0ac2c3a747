/*
 * Stores a drug-library row as a nullable id plus a name, a trade name and a drug-name identifier,
 * all kept as text. The empty and id-only constructors leave the other fields null, and DaoSession
 * pairs the class with its own DrugMoHuDao.
 */
package com.norvania.ybtappcal.greendao;

import com.norvania.ybtappcal.bean.BaseEntity;

// 药品库
public class DrugMoHu extends BaseEntity {
    private Long id;
    private String Name; //  药名
    private String GoodsName; // 商品名
    private String DrugNameID;

    public DrugMoHu() {

    }

    public DrugMoHu(Long id) {
        this.id = id;
    }

    public DrugMoHu(Long id, String Name, String GoodsName, String DrugNameID) {
        this.id = id;
        this.Name = Name;
        this.GoodsName = GoodsName;
        this.DrugNameID = DrugNameID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getDrugNameID() {
        return DrugNameID;
    }

    public void setDrugNameID(String DrugNameID) {
        this.DrugNameID = DrugNameID;
    }

    @Override
    public String toString() {
        // Yields, for example, DrugMoHu{id=3, Name='x', GoodsName='null', DrugNameID='y'} when
        // GoodsName is unset, because a null string is concatenated as the word null.
        return "DrugMoHu{" +
                "id=" + id +
                ", Name='" + Name + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", DrugNameID='" + DrugNameID + '\'' +
                '}';
    }
}
