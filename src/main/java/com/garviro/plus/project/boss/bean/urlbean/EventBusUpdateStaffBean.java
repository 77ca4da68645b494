/*
 * Pairs an int is_update value with one StaffManagementBean.DataBean.StaffListBean item. The
 * constructor is the only one declared, so both values are supplied up front, and setters can
 * replace either one later.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class EventBusUpdateStaffBean {
    private int is_update;
    private StaffManagementBean.DataBean.StaffListBean item;

    public StaffManagementBean.DataBean.StaffListBean getItem() {
        return item;
    }

    public void setItem(StaffManagementBean.DataBean.StaffListBean item) {
        this.item = item;
    }

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public EventBusUpdateStaffBean(int is_update, StaffManagementBean.DataBean.StaffListBean item) {
        this.is_update = is_update;
        this.item = item;
    }

}
