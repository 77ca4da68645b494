/*
 * Groups six text fields under short code names with a remarks text, a direction and a local image
 * name. The fields are public and each getter returns its field directly, so callers may bypass
 * the accessors. All fields but localImageName start as empty strings, so their getters return
 * non-null until a setter is handed null.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.io.Serializable;

public class CarBodyInfoClassificationImageBean implements Serializable {
    public String AX = "";
    public String DQ = "";
    public String GH = "";
    public String LH = "";
    public String PS = "";
    public String XS = "";
    public String remarks = "";
    public String Direction = "";
    /**
     * The only field with no initializer, so it reads null until setLocalImageName runs.
     */
    public String localImageName;

    public String getLocalImageName() {
        return localImageName;
    }

    public void setLocalImageName(String localImageName) {
        this.localImageName = localImageName;
    }

    public String getDirection() {
        return Direction;
    }

    /**
     * Writes the capitalized Direction field; the parameter differs from it only by case.
     */
    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAX() {
        return AX;
    }

    public void setAX(String ax) {
        AX = ax;
    }

    public String getDQ() {
        return DQ;
    }

    public void setDQ(String dq) {
        DQ = dq;
    }

    public String getGH() {
        return GH;
    }

    public void setGH(String gh) {
        GH = gh;
    }

    public String getLH() {
        return LH;
    }

    public void setLH(String lh) {
        LH = lh;
    }

    public String getPS() {
        return PS;
    }

    public void setPS(String ps) {
        PS = ps;
    }

    public String getXS() {
        return XS;
    }

    public void setXS(String xs) {
        XS = xs;
    }
}
