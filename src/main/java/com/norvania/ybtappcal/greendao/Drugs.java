/*
 * Carries a drug entry with a name, a specification, a price and a quantity, all kept as text, so
 * any arithmetic on price or quantity must parse them first. Unlike the other entities, it
 * implements Serializable directly rather than extending BaseEntity, and it does not override
 * toString.
 */
package com.norvania.ybtappcal.greendao;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serial version is computed from the class shape; adding
 * or removing fields makes older serialized copies unreadable.
 */
public class Drugs implements Serializable {
    private Long id;
    private String drugsname;
    private String drugsguige;
    private String drugsprice;
    private String drugsnumber;

    public Drugs() {

    }

    public Drugs(Long id) {
        this.id = id;
    }

    public Drugs(Long id, String drugsname, String drugsguige, String drugsprice, String drugsnumber) {
        this.id = id;
        this.drugsname = drugsname;
        this.drugsguige = drugsguige;
        this.drugsprice = drugsprice;
        this.drugsnumber = drugsnumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDrugsname() {
        return drugsname;
    }

    public void setDrugsname(String drugsname) {
        this.drugsname = drugsname;
    }

    public String getDrugsguige() {
        return drugsguige;
    }

    public void setDrugsguige(String drugsguige) {
        this.drugsguige = drugsguige;
    }

    public String getDrugsprice() {
        return drugsprice;
    }

    public void setDrugsprice(String drugsprice) {
        this.drugsprice = drugsprice;
    }

    public String getDrugsnumber() {
        return drugsnumber;
    }

    public void setDrugsnumber(String drugsnumber) {
        this.drugsnumber = drugsnumber;
    }
}
