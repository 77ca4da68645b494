/*
 * Holds a response's code and msg strings, readable only through getters.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ResultBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
