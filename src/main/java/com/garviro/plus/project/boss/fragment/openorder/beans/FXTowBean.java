package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * Event naming what happened by a code (e.g. "201LP", "202MK", "MyRightsFragment"), with the
 * quick-check count where the sender has one.
 */
public class FXTowBean implements Serializable {

    private String code;
    private String count;

    public FXTowBean(String code) {
        this.code = code;
    }

    public FXTowBean(String code, String count) {
        this.code = code;
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }
}
