/*
 * Event carrying a drug picked by manual search: its id, name, goods name and drug-name id are
 * fixed at construction, and the name is read through getName.
 */
package com.norvania.ybtappcal.bean.Event;

// 手动搜索选中的药品
public class NoScanHomeDrugEvent {
    private Long id;
    private String name;
    private String goodsName;
    private String drugNameID;

    public NoScanHomeDrugEvent(Long id, String name, String goodsName, String drugNameID) {
        this.id = id;
        this.name = name;
        this.goodsName = goodsName;
        this.drugNameID = drugNameID;
    }

    public String getName() {
        return name;
    }
}
