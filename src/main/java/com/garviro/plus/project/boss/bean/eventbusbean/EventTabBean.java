/*
 * Wraps a single is_refresh int, set by the constructor and changeable through its setter.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventTabBean {
    private int is_refresh;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public EventTabBean(int is_refresh){
        this.is_refresh = is_refresh;
    }
}
