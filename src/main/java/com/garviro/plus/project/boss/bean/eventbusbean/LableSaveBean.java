/*
 * Wraps one message string. The field is package-private, so code in the same package can also
 * read or write it directly, bypassing the accessors.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class LableSaveBean {

    String messeage;

    public LableSaveBean(String messeage) {
        this.messeage = messeage;
    }

    public String getMesseage() {
        return messeage;
    }

    public void setMesseage(String messeage) {
        this.messeage = messeage;
    }
}
