/*
 * Record with id, code, money, state and upload time, all strings; only State has a setter, so it
 * is the one field that can change after the object is built.
 */
package com.norvania.ybtappcal.bean;

public class MakeMoneyBean {
    private String ID;
    private String Code;
    private String Money;
    private String State;
    private String UploadTime;

    public String getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    public String getMoney() {
        return Money;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getUploadTime() {
        return UploadTime;
    }
}
