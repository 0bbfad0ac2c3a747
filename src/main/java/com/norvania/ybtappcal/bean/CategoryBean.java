/*
 * Read-only category record of three strings, ID, Name and Icon, with no setters.
 */
package com.norvania.ybtappcal.bean;

public class CategoryBean {
    private String ID;
    private String Name;
    private String Icon;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getIcon() {
        return Icon;
    }
}
