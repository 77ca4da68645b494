/*
 * Pairs an int msg with a price string. Both are set once in the constructor and, with no setters,
 * stay fixed for the object's life.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

public class EventbusPriceBean {
    private int msg;
    private String price;

    public EventbusPriceBean(int msg, String price) {
        this.msg = msg;
        this.price = price;
    }

    public int getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }
}
