/*
 * Carries an is_ref int and an optional positon index that defaults to -1.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventsRefreshPriceBean {

    private int is_ref;

    private int positon = -1;

    /**
     * Leaves positon at -1, so getPositon() returns -1 when only is_ref is given, as in new
     * EventsRefreshPriceBean(1).
     */
    public EventsRefreshPriceBean(int is_ref) {
        this.is_ref = is_ref;
    }

    public EventsRefreshPriceBean(int is_ref, int positon) {
        this.is_ref = is_ref;
        this.positon = positon;
    }

    public int getIs_ref() {
        return is_ref;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public void setIs_ref(int is_ref) {
        this.is_ref = is_ref;
    }
}
