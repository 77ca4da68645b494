/*
 * Immutable event payload wrapping one string, set by the constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshUserDetailBean {
    private String msg;

    public EventBusRefreshUserDetailBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
