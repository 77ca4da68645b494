/*
 * Serializable message object whose msg is fixed at construction. Seven optional string fields are
 * filled in afterwards through setters, and a reader gets null for any field the sender never set.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance pass through Java serialization; every field is a
 * String, which is serializable as well.
 */
public class CloseCarModelsFragmentBean implements Serializable {
    private String msg;
    private String car_brand;
    private String car_type;
    private String cars_spec;
    private String spec_id;
    private String tid;
    private String brand_img;
    private String model_name;

    /**
     * msg is the only required value, and with no setter for it, it cannot change after
     * construction.
     */
    public CloseCarModelsFragmentBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCars_spec() {
        return cars_spec;
    }

    public void setCars_spec(String cars_spec) {
        this.cars_spec = cars_spec;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }
}
