/*
 * Immutable event payload carrying one int status, fixed at construction.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshOrderStatus {
    private int status;

    public EventBusRefreshOrderStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
