/*
 * Carries an int msg code and a ShowCarInfoBean data object in one payload, both set by the only
 * constructor.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import com.garviro.plus.project.boss.bean.urlbean.ShowCarInfoBean;

/**
 * 修改车辆信息，获取回执信息
 * */

public class EventbusCarInfoBean {
    private int msg;
    /**
     * Held by reference; a null dataBean passed to the constructor is stored unchanged.
     */
    private ShowCarInfoBean.DataBean dataBean;

    public EventbusCarInfoBean(int msg,  ShowCarInfoBean.DataBean dataBean) {
        this.msg = msg;
        this.dataBean = dataBean;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public ShowCarInfoBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ShowCarInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
