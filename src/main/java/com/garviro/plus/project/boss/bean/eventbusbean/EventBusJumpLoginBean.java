/*
 * Immutable event payload of an int code and a text value; with no setters, both stay exactly as
 * passed in.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusJumpLoginBean {
    private int msg;
    private String info;

    public EventBusJumpLoginBean(int msg, String info) {
        this.msg = msg;
        this.info = info;
    }

    public int getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
