package com.norvania.ybtappcal.bean;

public class CityBean extends BaseEntity {
    private String Region_name;
    private boolean selected;

    public String getRegion_name() {
        return Region_name;
    }

    public void setRegion_name(String Region_name) {
        this.Region_name = Region_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
