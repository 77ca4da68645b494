/*
 * Holds one int refresh flag. The only constructor requires it, and a setter can change it later.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

public class EventBusBJPrice {
    private int is_refresh;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public EventBusBJPrice(int is_refresh) {
        this.is_refresh = is_refresh;
    }
}
