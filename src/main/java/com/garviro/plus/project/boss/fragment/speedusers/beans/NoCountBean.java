/*
 * Same shape as EventBusBJPrice: one int refresh flag, required by the sole constructor and
 * changeable through its setter.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

public class NoCountBean {
    private int is_refresh;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public NoCountBean(int is_refresh) {
        this.is_refresh = is_refresh;
    }
}
