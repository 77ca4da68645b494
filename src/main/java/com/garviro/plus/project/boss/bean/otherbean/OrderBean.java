/*
 * Carries one order's code, plate number, plate color, a local plate image value, carvin, store
 * alias, mobile and sex, plus an isScan flag, all through plain accessors. It implements
 * Serializable and every field is a String or a boolean, so the whole object can be serialized.
 * String fields start null and isScan starts false until set.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String ordercode;
    private String car_number;
    private String plate_color;
    /**
     * Stored as text only; nothing here checks or loads what it refers to.
     */
    private String plate_images_local;
    private String carvin;
    private String store_alias;
    private String mobile;
    private String sex;
    /**
     * The accessors follow the is/set pattern for booleans, so bean-style property naming gives
     * scan rather than isScan.
     */
    private boolean isScan;

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getPlate_color() {
        return plate_color;
    }

    public void setPlate_color(String plate_color) {
        this.plate_color = plate_color;
    }

    public String getPlate_images_local() {
        return plate_images_local;
    }

    public void setPlate_images_local(String plate_images_local) {
        this.plate_images_local = plate_images_local;
    }

    public String getCarvin() {
        return carvin;
    }

    public void setCarvin(String carvin) {
        this.carvin = carvin;
    }

    public String getStore_alias() {
        return store_alias;
    }

    public void setStore_alias(String store_alias) {
        this.store_alias = store_alias;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }
}
