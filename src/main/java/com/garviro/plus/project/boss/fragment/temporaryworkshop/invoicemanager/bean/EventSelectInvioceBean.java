/*
 * Mutable holder that pairs a code string with a chosen invoice ListBean. Both values are set
 * through the constructor or the setters and returned unchanged by the getters; nothing here
 * checks or interprets them.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.invoicemanager.bean;

public class EventSelectInvioceBean {

    private String code;

    private EditorAddBean.DataBean.ListBean item;


    public EventSelectInvioceBean(String code, EditorAddBean.DataBean.ListBean item) {
        this.code = code;
        this.item = item;
    }

    public EditorAddBean.DataBean.ListBean getItem() {
        return item;
    }

    public void setItem(EditorAddBean.DataBean.ListBean item) {
        this.item = item;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
