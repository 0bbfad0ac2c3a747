/*
 * Carries one drug title string; only the default constructor exists, so it stays null until set.
 */
package com.norvania.ybtappcal.bean.Event;

public class SearchDrugEvent {
    private String drugs_title;

    public String getDrugs_title() {
        return drugs_title;
    }

    public void setDrugs_title(String drugs_title) {
        this.drugs_title = drugs_title;
    }
}
