/*
 * Event payload that carries a single int, fixed at construction.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusCreatAvtivityBean {
    private int msg;

    public EventBusCreatAvtivityBean(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
