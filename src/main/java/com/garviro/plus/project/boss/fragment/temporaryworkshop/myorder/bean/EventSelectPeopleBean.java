/*
 * Holds a String code paired with one TakeBugPeoBean.DataBean entry, both set by the constructor
 * and replaceable through setters. It has no logic, so whatever reads it decides what the code
 * means.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean.TakeBugPeoBean;

public class EventSelectPeopleBean {

    private String code;
    private TakeBugPeoBean.DataBean take;

    public EventSelectPeopleBean(String code,TakeBugPeoBean.DataBean take) {
        this.code = code;
        this.take = take;
    }


    public TakeBugPeoBean.DataBean getTake() {
        return take;
    }

    public void setTake(TakeBugPeoBean.DataBean take) {
        this.take = take;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
