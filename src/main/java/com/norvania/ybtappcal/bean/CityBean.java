/*
 * City entry for a selectable list: a region name plus a selected flag that starts false and can
 * be set or cleared.
 */
package com.norvania.ybtappcal.bean;

public class CityBean extends BaseEntity {
    private String region_name;
    private boolean selected;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String Region_name) {
        this.region_name = Region_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
