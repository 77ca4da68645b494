/*
 * Event payload whose string is fixed by the constructor, plus a position that can be set
 * afterwards.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class FaultDescCleanBean {
    private String msg;
    /**
     * Primitive, so it reads 0 when setPosition was never called.
     */
    private int position;

    public FaultDescCleanBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
