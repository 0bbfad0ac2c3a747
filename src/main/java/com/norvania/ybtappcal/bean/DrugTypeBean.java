/*
 * Read-only medicine-box category: a type id string and a name.
 */
package com.norvania.ybtappcal.bean;

// 我的药箱分类
public class DrugTypeBean {
    private String DrugsTypeId;
    private String Name;

    public String getDrugsTypeId() {
        return DrugsTypeId;
    }

    public String getName() {
        return Name;
    }
}
