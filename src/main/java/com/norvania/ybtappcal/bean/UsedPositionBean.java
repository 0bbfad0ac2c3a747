/*
 * Read-only holder for a single address string, null until filled.
 */
package com.norvania.ybtappcal.bean;

public class UsedPositionBean {
    private String Address;

    public String getAddress() {
        return Address;
    }
}
