/*
 * Wraps one string msg. Going by their comments, the REFRESH_* string constants name refresh
 * targets for the home page, repair orders and wash orders.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

/***
 * 跳转工作台消息配置类
 */
public class ToWorkBenchBean {
    //调转的类型
    private String msg;

    public static final String REFRESH_HOME_IN_FACTORY_INFO = "0";//刷新首页进厂信息
    public static final String REFRESH_HOME_SALEER_INFO = "1";//刷新首页营销活动
    /**
     * The value here is "8", not "2"; the codes run 0, 1, 8 and then 2 to 7 below.
     */
    public static final String REFRESH_HOME_INSURE_INFO = "8";//刷新首页保险信息

    public static final String REFRESH_REPAIR_ORDER_STATUS_PAY = "2";//刷新维修订单待付款
    public static final String REFRESH_REPAIR_ORDER_STATUS_OUT_FACTORY = "3";//刷新维修订单出厂
    public static final String REFRESH_REPAIR_ORDER_STATUS_CLOSE = "4";//刷新维修订单关闭

    public static final String REFRESH_WASH_ORDER_STATUS_PAY = "5";//刷新洗车订单待付款
    public static final String REFRESH_WASH_ORDER_STATUS_OUT_FACTORY = "6";//刷新洗车订单出厂
    public static final String REFRESH_WASH_ORDER_STATUS_CLOSE = "7";//刷新洗车订单关闭

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * msg is a String, so compare it with equals, not ==, when it may not be one of these constant
     * instances.
     */
    public ToWorkBenchBean(String msg) {
        this.msg = msg;
    }
}
