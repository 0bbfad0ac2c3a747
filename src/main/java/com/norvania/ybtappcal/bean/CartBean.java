/*
 * Wraps a single Result string behind a plain getter and setter.
 */
package com.norvania.ybtappcal.bean;

public class CartBean {
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
