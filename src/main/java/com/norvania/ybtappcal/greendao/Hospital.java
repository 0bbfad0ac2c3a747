/*
 * Describes a hospital with a numeric code, a name, a province, a category, a level and an Integer
 * field. All of these can be null because they are boxed types or Strings. It extends BaseEntity
 * and is built by an empty, id-only or full constructor. It has no toString override, so printing
 * it shows only the default class-and-hash form.
 */
package com.norvania.ybtappcal.greendao;

import com.norvania.ybtappcal.bean.BaseEntity;

public class Hospital extends BaseEntity {
    private Long id;
    private Long HosCode; // 编码
    private String HosName; //医院名称
    private String HosLocation; //  省
    private String HosLeibie; //  类别
    private String HosLevel;
    private Integer HosDingdian;

    public Hospital() {

    }

    public Hospital(Long id) {
        this.id = id;
    }

    /**
     * id and HosCode are both Long, so swapping those two arguments compiles and stores each value
     * in the other's field.
     */
    public Hospital(Long id, Long HosCode, String HosName, String HosLocation, String HosLeibie, String HosLevel, Integer HosDingdian) {
        this.id = id;
        this.HosCode = HosCode;
        this.HosName = HosName;
        this.HosLocation = HosLocation;
        this.HosLeibie = HosLeibie;
        this.HosLevel = HosLevel;
        this.HosDingdian = HosDingdian;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHosCode() {
        return HosCode;
    }

    public void setHosCode(Long HosCode) {
        this.HosCode = HosCode;
    }

    public String getHosName() {
        return HosName;
    }

    public void setHosName(String HosName) {
        this.HosName = HosName;
    }

    public String getHosLocation() {
        return HosLocation;
    }

    public void setHosLocation(String HosLocation) {
        this.HosLocation = HosLocation;
    }

    public String getHosLeibie() {
        return HosLeibie;
    }

    public void setHosLeibie(String HosLeibie) {
        this.HosLeibie = HosLeibie;
    }

    public String getHosLevel() {
        return HosLevel;
    }

    /**
     * This setter takes a lowercase parameter, so it can assign the field without this.; the other
     * setters need this. because their parameters share the field names.
     */
    public void setHosLevel(String hosLevel) {
        HosLevel = hosLevel;
    }

    /**
     * Returns an Integer that may be null, so unboxing it straight into an int throws
     * NullPointerException when it is unset.
     */
    public Integer getHosDingdian() {
        return HosDingdian;
    }

    public void setHosDingdian(Integer HosDingdian) {
        this.HosDingdian = HosDingdian;
    }
}
