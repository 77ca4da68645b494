/*
 * Pairs a code and message with a data field typed SpeedUserInfoTow; the getter and setter pass
 * that object by reference, so a caller shares it with this bean.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

public class SpeedUserInfo {

    private String code;
    private String msg;
    private SpeedUserInfoTow data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SpeedUserInfoTow getData() {
        return data;
    }

    public void setData(SpeedUserInfoTow data) {
        this.data = data;
    }

}
