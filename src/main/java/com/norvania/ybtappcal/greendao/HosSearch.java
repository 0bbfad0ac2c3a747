/*
 * Holds one hospital search row: a nullable id, a hospital id, a short name and an area. All
 * fields except the id are kept as text, and the class has constructors, accessors and a toString
 * for logging.
 */
package com.norvania.ybtappcal.greendao;

import com.norvania.ybtappcal.bean.BaseEntity;

public class HosSearch extends BaseEntity {
    private Long id;
    private String Yyid;
    private String ShortName;
    private String Area;

    public HosSearch() {

    }

    public HosSearch(Long id) {
        this.id = id;
    }

    public HosSearch(Long id, String Yyid, String ShortName, String Area) {
        this.id = id;
        this.Yyid = Yyid;
        this.ShortName = ShortName;
        this.Area = Area;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getYyid() {
        return Yyid;
    }

    public void setYyid(String Yyid) {
        this.Yyid = Yyid;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    @Override
    public String toString() {
        // The quote before Area comes from a separate single-quote string, but the output looks
        // like the other fields, for example Area='x'; an unset Area prints Area='null'.
        return "HosSearch{" +
                "id=" + id +
                ", Yyid='" + Yyid + '\'' +
                ", ShortName='" + ShortName + '\'' +
                ", Area=" + "'" + Area + '\'' +
                '}';
    }
}
