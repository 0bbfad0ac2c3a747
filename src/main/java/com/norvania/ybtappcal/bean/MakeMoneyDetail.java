/*
 * Holds one record as five string values (note, money, state, upload time, code) plus a list of
 * picture strings. Each value has a plain getter and setter pair with no validation or conversion,
 * so amounts and times stay text.
 */
package com.norvania.ybtappcal.bean;

import java.util.List;

public class MakeMoneyDetail {

    private String Note;
    private String Money;
    private String State;
    private String UploadTime;
    private String Code;
    /**
     * Null until setPics is called.
     */
    private List<String> Pics;

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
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

    public void setUploadTime(String UploadTime) {
        this.UploadTime = UploadTime;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public List<String> getPics() {
        return Pics;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getPics.
     */
    public void setPics(List<String> Pics) {
        this.Pics = Pics;
    }
}
