/*
 * Mutable province record holding a code, a name and a nested list of CityBean entries, with a
 * getter and setter for every field.
 */
package com.norvania.ybtappcal.bean;

import java.util.List;

public class ProvinceBean extends BaseEntity {
    private String Code;
    private String Province;
    private String region_name;
    private List<CityBean> region;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String Region_name) {
        this.region_name = Region_name;
    }

    public List<CityBean> getRegion() {
        return region;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getRegion.
     */
    public void setRegion(List<CityBean> Region) {
        this.region = Region;
    }
}
