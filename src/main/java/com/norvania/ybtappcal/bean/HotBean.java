/*
 * Holds one read-only drug name, which SearchHotAdapter shows.
 */
package com.norvania.ybtappcal.bean;

// 热门搜索
public class HotBean {
    private String drug_name;

    public String getDrug_name() {
        return drug_name;
    }
}
