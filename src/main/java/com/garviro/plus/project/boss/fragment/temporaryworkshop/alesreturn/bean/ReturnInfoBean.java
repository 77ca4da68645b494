/*
 * Holds five String values behind plain getters and setters that store whatever they are given,
 * null included; nothing is validated or derived from another field.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean;

/**
 * Shares mobile_status, mobile_name and mobile_phone with MySubmitBean, but neither class extends
 * the other, so moving data between them means copying each field by hand.
 */
public class ReturnInfoBean {

    private String mobile_status;
    private String mobile_name;
    private String mobile_phone;
    private String mobile_company;
    private String mobile_order;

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

    public String getMobile_company() {
        return mobile_company;
    }

    public void setMobile_company(String mobile_company) {
        this.mobile_company = mobile_company;
    }

    public String getMobile_order() {
        return mobile_order;
    }

    public void setMobile_order(String mobile_order) {
        this.mobile_order = mobile_order;
    }
}
