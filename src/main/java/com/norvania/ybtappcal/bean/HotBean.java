package com.norvania.ybtappcal.bean;

// 热门搜索
public class HotBean {
    private String Drug_name;

    public String getDrug_name() {
        return Drug_name;
    }
}
