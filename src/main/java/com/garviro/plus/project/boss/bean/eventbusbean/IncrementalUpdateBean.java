/*
 * Wraps one string message, set at construction and read-only because there is no setter.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class IncrementalUpdateBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public IncrementalUpdateBean(String msg) {
        this.msg = msg;
    }
}
