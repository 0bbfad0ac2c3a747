/*
 * Pairs a DrugInHosShequ with a String value as an event payload. Both are set in the one
 * constructor and can be replaced through setters.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

public class DrugInHosShequEvent2 {
    private DrugInHosShequ drugInHosShequ;
    private String value;

    public DrugInHosShequEvent2(DrugInHosShequ drugInHosShequ, String value) {
        this.drugInHosShequ = drugInHosShequ;
        this.value = value;
    }

    public DrugInHosShequ getDrugInHosShequ() {
        return drugInHosShequ;
    }

    public void setDrugInHosShequ(DrugInHosShequ drugInHosShequ) {
        this.drugInHosShequ = drugInHosShequ;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The first field is printed through DrugInHosShequ's own toString. String concatenation
        // turns a null field into the text null instead of throwing, so value=null prints as
        // value='null'.
        return "DrugInHosShequEvent2{" +
                "drugInHosShequ=" + drugInHosShequ +
                ", value='" + value + '\'' +
                '}';
    }
}
