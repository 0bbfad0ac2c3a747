/*
 * Plain data holder for one user row: every field has a matching getter and setter, and PeopleDao
 * copies the twelve fields to and from the PEOPLE table. BendiDanganctivity reads an instance from
 * ACache under "login" and sends its phone with each records request. The id stays null until
 * PeopleDao inserts the row and writes the new row id back; time is a Long, and every other field,
 * amountforpay included, is kept as a String.
 */
package com.norvania.ybtappcal.greendao;

import com.norvania.ybtappcal.bean.BaseEntity;

// 用户表
public class People extends BaseEntity {
    /**
     * Maps to the "_id" INTEGER PRIMARY KEY column; while null, the insert leaves it unbound so
     * SQLite assigns the row id.
     */
    private Long id;
    private String phone;
    private String password;
    private String nickname;
    private String username;
    private String sex;
    private String year;
    private String city;
    private String ybtype;
    private String hostops;
    /**
     * Held as text, so any arithmetic on it must parse it first.
     */
    private String amountforpay;
    /**
     * The only field besides id stored as INTEGER; null is written as SQL NULL.
     */
    private Long time;

    public People() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getYbtype() {
        return ybtype;
    }

    public void setYbtype(String ybtype) {
        this.ybtype = ybtype;
    }

    public String getHostops() {
        return hostops;
    }

    public void setHostops(String hostops) {
        this.hostops = hostops;
    }

    public String getAmountforpay() {
        return amountforpay;
    }

    public void setAmountforpay(String amountforpay) {
        this.amountforpay = amountforpay;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
