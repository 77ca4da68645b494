/*
 * Pairs a number with a refresh flag in one mutable payload. The only constructor sets both, and
 * there is no no-argument constructor, so callers must supply both values.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusMKNumberBean {
    private int number;
    private int is_refresh;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }


    public EventBusMKNumberBean(int number, int is_refresh) {
        this.number = number;
        this.is_refresh = is_refresh;
    }
}
