/*
 * Event payload in which msg is fixed by the constructor, while msg2 stays null until setMsg2
 * runs.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class RefreshFragmentBean {
    private String msg2;
    private String msg;

    public RefreshFragmentBean(String msg) {
        this.msg = msg;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg() {
        return msg;
    }
}
