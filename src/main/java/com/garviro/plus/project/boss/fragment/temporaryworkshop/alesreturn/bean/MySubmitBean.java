/*
 * Holds three String values behind plain getters and setters that store whatever they are given,
 * null included.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean;

/**
 * With no declared constructor, a new instance has all three fields null until each setter runs.
 */
public class MySubmitBean {
    private String mobile_status;
    private String mobile_name;
    private String mobile_phone;

    public String getMobile_status() {
        return mobile_status;
    }

    public void setMobile_status(String mobile_status) {
        this.mobile_status = mobile_status;
    }

    public String getMobile_name() {
        return mobile_name;
    }

    public void setMobile_name(String mobile_name) {
        this.mobile_name = mobile_name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
}
