/*
 * Plain holder for one vehicle entry: brand, type, spec and model names, a brand image, two ids
 * and a list of body colours, all exposed through getters and setters with no checks. It
 * implements Serializable, so the list stored in car_body_color must itself be a serializable List
 * for the object to serialize.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;
import java.util.List;

public class TypeListBean implements Serializable {

    private String car_brand;
    private String car_type;
    private String cars_spec;
    private String model_name;
    private String brand_img;
    private String tid;
    private String spec_id;
    /**
     * Null unless set; callers iterating the colours should check first, since an absent list and
     * an empty one are not told apart here.
     */
    private List<String> car_body_color;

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

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public List<String> getCar_body_color() {
        return car_body_color;
    }

    public void setCar_body_color(List<String> car_body_color) {
        this.car_body_color = car_body_color;
    }
}
