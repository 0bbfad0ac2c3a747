/*
 * Event carrying a list of hospitals or communities tagged with an int type; the list is stored as
 * passed, so later changes by the sender are visible to receivers.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.bean.DrugInHosShequ;

import java.util.List;

// type 0：医院列表，1：社区列表
public class DrugInHoShequEvent {
    private int type;
    private List<DrugInHosShequ> list;

    public DrugInHoShequEvent(int type, List<DrugInHosShequ> list) {
        this.type = type;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public List<DrugInHosShequ> getList() {
        return list;
    }
}
