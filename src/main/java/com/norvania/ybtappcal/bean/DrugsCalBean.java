/*
 * Bundles a drug detail record, its rule record and a count num into one object, implementing
 * Serializable directly rather than through BaseEntity.
 */
package com.norvania.ybtappcal.bean;

import java.io.Serializable;

public class DrugsCalBean implements Serializable{
    private DrugDetailsBean drugsDetails;
    private YiBaoRuleBean yiBaoRuleBean;
    private int num;
    /**
     * Java serialization also writes both referenced objects, so each must be Serializable at
     * runtime or writing fails with NotSerializableException.
     */
    public DrugsCalBean(DrugDetailsBean drugsDetails, YiBaoRuleBean yiBaoRuleBean, int num) {
        this.drugsDetails = drugsDetails;
        this.yiBaoRuleBean = yiBaoRuleBean;
        this.num = num;
    }
    /**
     * Leaves both references null and num zero.
     */
    public DrugsCalBean( ) {

    }
    public DrugDetailsBean getDrugsDetails() {
        return drugsDetails;
    }

    public void setDrugsDetails(DrugDetailsBean drugsDetails) {
        this.drugsDetails = drugsDetails;
    }

    public YiBaoRuleBean getYiBaoRuleBean() {
        return yiBaoRuleBean;
    }

    public void setYiBaoRuleBean(YiBaoRuleBean yiBaoRuleBean) {
        this.yiBaoRuleBean = yiBaoRuleBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "DrugsCalBean{" +
                "drugsDetails=" + drugsDetails +
                ", yiBaoRuleBean=" + yiBaoRuleBean +
                ", num=" + num +
                '}';
    }
}
