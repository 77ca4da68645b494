/*
 * Event payload made of an int code fixed by the constructor, plus a name and a price set later
 * through setters. price is kept as text, so any arithmetic on it needs parsing by the reader.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusAddFreeBean {
    private int msg;
    private String name;
    private String price;

    public EventBusAddFreeBean(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
