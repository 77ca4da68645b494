/*
 * Wraps one staff_order String, set through the only constructor or the setter, so every instance
 * starts from a supplied value.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean;

public class ScanOrderBean {

    private String staff_order;

    public String getStaff_order() {
        return staff_order;
    }

    public void setStaff_order(String staff_order) {
        this.staff_order = staff_order;
    }

    public ScanOrderBean(String staff_order) {
        this.staff_order = staff_order;
    }
}
