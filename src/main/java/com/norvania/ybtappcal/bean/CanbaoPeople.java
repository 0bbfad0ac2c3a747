/*
 * Plain holder for one person's record: sex, birthday, name, an int m_icon, and the canbao city,
 * type and hospital list. Each is read and written through a matching getter and setter with no
 * checks, and through BaseEntity the class is Serializable.
 */
package com.norvania.ybtappcal.bean;

import java.util.List;

public class CanbaoPeople extends BaseEntity{

    /**
     * 性别
     */
    private String sex;
    /**
     * Held as a plain String, so no date format is parsed or checked here.
     */
    private String birthday;
    /**** 参保详细*********/
    private String canbao_city;
    private String canbao_leixing;
    /**
     * The setter keeps the caller's list itself and the getter hands back that same list, so
     * changes made through either side show up in this object.
     */
    private List<String> canbao_hospital;
    private int m_icon;
    private String name;
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCanbao_city() {
        return canbao_city;
    }

    public void setCanbao_city(String canbao_city) {
        this.canbao_city = canbao_city;
    }

    public String getCanbao_leixing() {
        return canbao_leixing;
    }

    public void setCanbao_leixing(String canbao_leixing) {
        this.canbao_leixing = canbao_leixing;
    }

    public List<String> getCanbao_hospital() {
        return canbao_hospital;
    }

    public void setCanbao_hospital(List<String> canbao_hospital) {
        this.canbao_hospital = canbao_hospital;
    }

    public int getM_icon() {
        return m_icon;
    }

    public void setM_icon(int m_icon) {
        this.m_icon = m_icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
