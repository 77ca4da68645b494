/*
 * Immutable event payload wrapping a single string given to the constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshUsedCarListBean {
    private String msg;

    public EventBusRefreshUsedCarListBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
