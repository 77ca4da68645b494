/*
 * Holds a refresh flag, one QuickGetBean list entry and a type string as a single Serializable
 * payload. The constructor fills the flag and the entry, and type stays null until setType is
 * called.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.fragment.openorder.beans.QuickGetBean;

import java.io.Serializable;

/***
 * 获取带出的编号
 */
public class EventBusGetNumberBean implements  Serializable{
    private int is_refresh;
    /**
     * An instance with a non-null listBean can only be serialized if that entry class is also
     * Serializable; otherwise Java throws NotSerializableException.
     */
    private QuickGetBean.DataBean.ListBean listBean;
    private String type;

    public QuickGetBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(QuickGetBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }
    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventBusGetNumberBean(int is_refresh, QuickGetBean.DataBean.ListBean listBean){
        this.is_refresh = is_refresh;
        this.listBean = listBean;
    }
}
