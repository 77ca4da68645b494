/*
 * Carries one int code, fixed at construction because there is no setter.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

/**
 * 隐藏/显示维修工位状态布局
 * */

public class EventBusWorkStationHideViewBean {
    private int msg;


    public int getMsg() {
        return msg;
    }

    /***  隐藏状态布局  */
    public static final  int VIEW_HIDE =224 ;
    /***  显示状态布局  */
    public static final  int VIEW_SHOW= 225;
    /***  点击隐藏状态布局  */
    public static final  int VIEW_HIDE_CLICK= 226;



    /**
     * Pass VIEW_HIDE, VIEW_SHOW or VIEW_HIDE_CLICK as msg; any other int is stored as well, since
     * nothing checks the value.
     */
    public EventBusWorkStationHideViewBean(int msg) {
        this.msg = msg;

    }

}
