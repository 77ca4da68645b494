/*
 * Pairs a number with a refresh flag. The constructor takes number first and is_refresh second, so
 * swapping the two int arguments still compiles but fills the other field.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusRefreshInBean {
    private int number;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    private int is_refresh;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public EventBusRefreshInBean(int number, int is_refresh){
        this.number = number;
        this.is_refresh = is_refresh;
    }
}
