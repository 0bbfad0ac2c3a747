/*
 * Mutable holder for a single province name, filled by XmlParserHandler.
 */
package com.norvania.ybtappcal.bean;

public class ProvinceModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
