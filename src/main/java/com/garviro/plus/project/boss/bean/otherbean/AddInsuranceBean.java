/*
 * Holds the fields of one insurance record as plain strings, each read and written through a
 * matching getter and setter with no checks or conversion. Every field starts null, so any value
 * never set stays null. Ids, flags and dates are all kept as text, and nothing here parses them.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class AddInsuranceBean {

    /**
     * TCI_image : 图片路径
     * VCI_image : 图片路径
     * ins : 保险id
     * insurance_force : 是否强制
     */
    private String TCI_image;
    private String VCI_image;
    private String ins;
    /**
     * The TCI and VCI expiry values are stored as given; no date format is enforced, so callers
     * must agree on one.
     */
    private String TCI_expire;
    private String VCI_expire;
    /**
     * Kept as a string, so callers compare its text rather than test a boolean.
     */
    private String insurance_force;
    private String insurance_company;

    public String getTCI_image() {
        return TCI_image;
    }

    public void setTCI_image(String TCI_image) {
        this.TCI_image = TCI_image;
    }

    public String getVCI_image() {
        return VCI_image;
    }

    public void setVCI_image(String VCI_image) {
        this.VCI_image = VCI_image;
    }

    public String getIns() {
        return ins;
    }

    public void setIns(String ins) {
        this.ins = ins;
    }

    public String getTCI_expire() {
        return TCI_expire;
    }

    public void setTCI_expire(String TCI_expire) {
        this.TCI_expire = TCI_expire;
    }

    public String getVCI_expire() {
        return VCI_expire;
    }

    public void setVCI_expire(String VCI_expire) {
        this.VCI_expire = VCI_expire;
    }

    public String getInsurance_force() {
        return insurance_force;
    }

    public void setInsurance_force(String insurance_force) {
        this.insurance_force = insurance_force;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public void setInsurance_company(String insurance_company) {
        this.insurance_company = insurance_company;
    }
}
