/*
 * Holds only an is_refresh int supplied to the constructor, so callers cannot create an instance
 * without choosing that value.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class RefreshUserInfoBean {
    private int is_refresh;

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public RefreshUserInfoBean(int is_refresh) {
        this.is_refresh = is_refresh;
    }
}
