/*
 * Pairs a number and a list position with a reference to an Android EditText. Setting num never
 * touches the widget, so the stored number and the text shown in et can differ.
 */
package com.norvania.ybtappcal.bean;

import android.widget.EditText;

public class CartNumBean {
    private int num;
    private EditText et;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EditText getEt() {
        return et;
    }

    public void setEt(EditText et) {
        this.et = et;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
