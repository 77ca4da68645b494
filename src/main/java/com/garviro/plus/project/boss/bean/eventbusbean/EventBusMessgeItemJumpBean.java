/*
 * Carries a jump type code, an order code and a msgDateBean string in one payload. The
 * MESSAGE_ORDER_* constants, 1 through 6, provide the int codes that can be stored in msg.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

/**
 * 消息界面点击跳转内容
 * */

public class EventBusMessgeItemJumpBean {
    //调转的类型
    private int msg;

    private String ordercode;

    public String getMsgDateBean() {
        return msgDateBean;
    }

    public void setMsgDateBean(String msgDateBean) {
        this.msgDateBean = msgDateBean;
    }

    private String msgDateBean;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
    /***  消息界面点击进入保险订单  */
    public static final  int MESSAGE_ORDER_INSURE =1 ;
    /***  消息界面点击进入二手车订单  */
    public static final  int MESSAGE_ORDER_USED_CAR= 2;
    public static final  int MESSAGE_ORDER_REPAIR = 3;
    public static final int MESSAGE_ORDER_REPORT=4;
    public static final  int MESSAGE_ORDER_BY =5;
    public static final int MESSAGE_ORDER_WZ = 6;




    /**
     * Leaves msg at 0, which matches none of the MESSAGE_ORDER_* constants, and leaves both
     * strings null until the setters run.
     */
    public EventBusMessgeItemJumpBean() {
    }

    /**
     * Leaves msgDateBean null; use the three-argument form when that string is needed.
     */
    public EventBusMessgeItemJumpBean(int msg, String ordercode) {
        this.msg = msg;
        this.ordercode = ordercode;

    }

    public EventBusMessgeItemJumpBean(int msg, String ordercode, String msgDateBean) {
        this.msg = msg;
        this.ordercode = ordercode;
        this.msgDateBean = msgDateBean;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }
}
