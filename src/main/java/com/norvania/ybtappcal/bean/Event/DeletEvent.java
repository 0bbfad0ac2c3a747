/*
 * Event holding one read-only list index, fixed at construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 删除档案列表的第 pos 项
public class DeletEvent {
    private int pos;

    public DeletEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
