/*
 * Holds a result whose data is a single String, next to a code and two message fields, msg and
 * message.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class CodeBean {

    private String code;
    private String msg;
    /**
     * msg and message are separate fields: setting one leaves the other null, so a reader may need
     * to check both.
     */
    private String message;
    private String data;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
