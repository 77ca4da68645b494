/*
 * Event payload whose int msg is set by the constructor. The six string fields have getters only
 * and are not assigned anywhere in this class, so they read null unless set from outside these
 * methods.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusPaySuccessBean {
    private int msg;
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public EventBusPaySuccessBean(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
