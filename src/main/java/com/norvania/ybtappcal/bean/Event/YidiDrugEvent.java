/*
 * Event carrying a fuzzy-search drug record with a type string and an optional second type; all of
 * them stay fixed after construction.
 */
package com.norvania.ybtappcal.bean.Event;

import com.norvania.ybtappcal.greendao.DrugMoHu;

// type "0"：搜索选中，"1"：添加完成；type2 为发起页面的标记
public class YidiDrugEvent {
    private DrugMoHu bean;
    private String type;
    private String type2;

    public YidiDrugEvent(DrugMoHu bean, String type, String type2) {
        this.bean = bean;
        this.type = type;
        this.type2 = type2;
    }

    /**
     * This two-argument form leaves type2 null, so receivers reading getType2 must allow for null.
     */
    public YidiDrugEvent(DrugMoHu bean, String type) {
        this.bean = bean;
        this.type = type;
    }

    public DrugMoHu getBean() {
        return bean;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }
}
