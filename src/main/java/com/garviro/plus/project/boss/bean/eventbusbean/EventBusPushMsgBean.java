/*
 * Event payload that takes three strings at construction and keeps them unchanged; only type is
 * returned by a getter.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusPushMsgBean {
    private String type;
    private String code;
    private String extra;

    public EventBusPushMsgBean(String type, String code, String extra) {
        this.type = type;
        this.code = code;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }
}
