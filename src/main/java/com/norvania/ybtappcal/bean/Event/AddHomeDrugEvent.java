/*
 * Carries a single DrugsCalBean as an event payload; the no-argument constructor leaves it null
 * until setType is called.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.DrugsCalBean;

public class AddHomeDrugEvent {
    private DrugsCalBean type;

    public AddHomeDrugEvent(DrugsCalBean type) {
        this.type = type;
    }

    public AddHomeDrugEvent() {
    }

    public DrugsCalBean getType() {
        return type;
    }

    public void setType(DrugsCalBean type) {
        this.type = type;
    }
}
