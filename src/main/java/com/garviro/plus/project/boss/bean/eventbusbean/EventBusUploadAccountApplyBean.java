/*
 * Immutable event payload of an int code and two strings, all fixed by the constructor and exposed
 * through getters only, so a receiver sees exactly what the sender passed.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusUploadAccountApplyBean {
    private int msg;
    private String name;
    private String code;

    public EventBusUploadAccountApplyBean(int msg, String name, String code) {
        this.msg = msg;
        this.name = name;
        this.code = code;
    }

    public int getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
