/*
 * Read-only hospital or community entry with name, distance and price as strings and TypeAddress
 * as an int, so distance and price need parsing before any arithmetic.
 */
package com.norvania.ybtappcal.bean;

// 药品所在的医院或社区，Distance 以米为单位，TypeAddress 0 为医院
public class HospitalBean extends BaseEntity {
    private String Name;
    private String Distance;
    private String Price;
    private int TypeAddress;

    public String getName() {
        return Name;
    }

    public String getDistance() {
        return Distance;
    }

    public String getPrice() {
        return Price;
    }

    public int getTypeAddress() {
        return TypeAddress;
    }
}
