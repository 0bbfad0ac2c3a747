/*
 * Read-only message category record. Its NotRead count is an int and stays 0 when never set.
 */
package com.norvania.ybtappcal.bean;

// 消息分类，NotRead 为未读条数
public class MessageListBean {
    private int ID;
    private String Name;
    private int NotRead;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getNotRead() {
        return NotRead;
    }
}
