/*
 * Holds a single data string, readable and writable through its getter and setter.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class SubscribeQrcodeBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
