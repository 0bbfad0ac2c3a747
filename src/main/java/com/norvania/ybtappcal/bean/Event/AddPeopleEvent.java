/*
 * Event carrying a single read-only int code set at construction.
 */
package com.norvania.ybtappcal.bean.Event;

// 0：参保人列表已变，需重新加载
public class AddPeopleEvent {
    private int number;

    public AddPeopleEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
