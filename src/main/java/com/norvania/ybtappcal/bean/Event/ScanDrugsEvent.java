/*
 * Holds four strings describing a scanned drug: drugsname, drugsFactoer, drugsGuige and type. It
 * extends BaseEntity, so it also carries whatever that base class declares. Instances are built
 * empty and filled through setters, or filled all at once through the four-argument constructor.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.BaseEntity;

public class ScanDrugsEvent extends BaseEntity {
    private String drugsname;
    private String drugsFactoer;
    private String drugsGuige;
    private String type;

    /**
     * Leaves all four strings null, so each getter returns null until its setter runs.
     */
    public ScanDrugsEvent() {
    }

    /**
     * Arguments are taken in the order name, drugsFactoer, drugsGuige, type, so swapping two of
     * them at a call site fills the wrong fields without any error.
     */
    public ScanDrugsEvent(String drugsname, String drugsFactoer, String drugsGuige, String type) {
        this.drugsname = drugsname;
        this.drugsFactoer = drugsFactoer;
        this.drugsGuige = drugsGuige;
        this.type = type;
    }

    public String getDrugsname() {
        return drugsname;
    }

    public void setDrugsname(String drugsname) {
        this.drugsname = drugsname;
    }

    public String getDrugsFactoer() {
        return drugsFactoer;
    }

    public void setDrugsFactoer(String drugsFactoer) {
        this.drugsFactoer = drugsFactoer;
    }

    public String getDrugsGuige() {
        return drugsGuige;
    }

    public void setDrugsGuige(String drugsGuige) {
        this.drugsGuige = drugsGuige;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the four fields declared here are printed, each in single quotes; a null field
        // shows as the text null, e.g. drugsname='null'.
        return "ScanDrugsEvent{" +
                "drugsname='" + drugsname + '\'' +
                ", drugsFactoer='" + drugsFactoer + '\'' +
                ", drugsGuige='" + drugsGuige + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
