/*
 * Names a hospital or community that stocks a drug, with its Type as a string; both fields can be
 * set, and lists of these are carried by DrugInHoShequEvent.
 */
package com.norvania.ybtappcal.bean;

// 药品所在的医院或社区
public class DrugInHosShequ extends BaseEntity {
    private String HosName;
    private String Type;

    public String getHosName() {
        return HosName;
    }

    public void setHosName(String HosName) {
        this.HosName = HosName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
