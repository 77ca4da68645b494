/*
 * Immutable event payload pairing an int refresh indicator with two strings, all set once by the
 * constructor and exposed through getters only.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventsBusCarBean {
    private int is_refresh;
    private String car_id;
    private String car_number;

    public EventsBusCarBean(int is_refresh, String car_id, String car_number) {
        this.is_refresh = is_refresh;
        this.car_id = car_id;
        this.car_number = car_number;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCar_number() {
        return car_number;
    }
}
