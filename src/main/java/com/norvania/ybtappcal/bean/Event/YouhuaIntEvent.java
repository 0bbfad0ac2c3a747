/*
 * Event carrying one read-only position index for the optimisation page.
 */
package com.norvania.ybtappcal.bean.Event;

// 优化页面当前药品的位置
public class YouhuaIntEvent {
    private int pos;

    public YouhuaIntEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
