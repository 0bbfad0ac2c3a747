package com.norvania.ybtappcal.bean.Event;

import java.util.List;

// type 0：医院名称列表，1：社区名称列表
public class DrugInHoShequEvent {
    private int type;
    private List<String> list;

    public DrugInHoShequEvent(int type, List<String> list) {
        this.type = type;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public List<String> getList() {
        return list;
    }
}
