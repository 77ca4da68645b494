/*
 * Pairs an is_update int with one FindUpdateBean list entry. Both are set by the only constructor
 * and can be replaced through setters.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.FindUpdateBean;

public class EventsBusUpdateFindBean {
    private int is_update;

    public int getIs_update() {
        return is_update;
    }

    public void setIs_update(int is_update) {
        this.is_update = is_update;
    }

    public FindUpdateBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(FindUpdateBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Held by reference; it is null if the constructor received null.
     */
    private FindUpdateBean.DataBean.ListBean listBean;

    public EventsBusUpdateFindBean(int is_update, FindUpdateBean.DataBean.ListBean listBean){
        this.is_update = is_update;
        this.listBean = listBean;
    }
}
