/*
 * Immutable event payload carrying one int, fixed at construction.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusUploadAccountSetSuccessBean {
    private int msg;

    public EventBusUploadAccountSetSuccessBean(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
