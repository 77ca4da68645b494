/*
 * Pairs a time and an info string, both set in the constructor. time has no setter and stays fixed
 * after construction, while info can be replaced through setInfo.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class FaultDescBean {
    private String time;
    private String info;

    public FaultDescBean(String time, String info) {
        this.time = time;
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
