/*
 * Pairs a text value with a selected flag; both fields are public, so the accessors are optional.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class ChooseBean {
    public boolean choose;
    public String data;

    public boolean isChoose() {
        return choose;
    }

    public String getData() {
        return data;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setData(String data) {
        this.data = data;
    }
}
