/*
 * Carries one message string, set once in the constructor and exposed read-only.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class MaterialItmeCountBean {
    private String msg;

    public MaterialItmeCountBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
