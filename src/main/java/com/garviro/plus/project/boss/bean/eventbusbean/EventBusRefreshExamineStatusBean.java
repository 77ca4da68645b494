/*
 * Immutable event payload holding one string, set only by the constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshExamineStatusBean {
    private String msg;

    public EventBusRefreshExamineStatusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
