/*
 * Mutable option that pairs a type string with a description and a selected flag. The flag is
 * false, the Java default, until setSelected(true) is called.
 */
package com.norvania.ybtappcal.bean;

// 参保类型
public class TypeJobStatus {
    private String typeJob;
    private String desc;
    private boolean selected;

    public String getTypeJob() {
        return typeJob;
    }

    public void setTypeJob(String typeJob) {
        this.typeJob = typeJob;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
