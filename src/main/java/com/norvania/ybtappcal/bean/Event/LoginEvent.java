/*
 * Event carrying the display name to show after a login state change, read-only.
 */
package com.norvania.ybtappcal.bean.Event;

// 登录状态变化，name 为昵称或“未登录”
public class LoginEvent {
    private String name;

    public LoginEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
