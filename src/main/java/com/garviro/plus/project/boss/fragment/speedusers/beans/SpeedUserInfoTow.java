/*
 * Holds one flat record of twenty-five String fields, each with a getter and a setter, and applies
 * no parsing, validation or defaults. It implements Serializable, and every field is a
 * non-transient String, so the whole record serializes as one object. Six field names match scalar
 * fields of SpeedThreadBean.DataBean, but neither class copies values into the other.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized earlier then fail to read back.
 */
public class SpeedUserInfoTow implements Serializable {

    /**
     * Fields have no initializers, so a fresh instance has all twenty-five fields null.
     */
    private String target_id;
    private String quick_limit;
    private String use_limit;
    private String list_id;
    /**
     * is_refresh is a String here, while EventBusBJPrice and NoCountBean hold it as an int. Moving
     * the value between them needs Integer.parseInt or String.valueOf, and parseInt throws on null
     * or non-numeric text.
     */
    private String is_refresh;
    private String status;
    /**
     * car_number, plate_color, brand_img, car_type, cars_spec and sale_count share their names and
     * String type with fields of SpeedThreadBean.DataBean.
     */
    private String car_number;
    private String plate_color;
    private String km;
    private String avatar;
    private String name;
    private String location;
    private String mobile;
    private String appointment_time;
    private String brand_img;
    private String car_brand;
    private String car_type;
    private String cars_spec;
    private String spec_id;
    private String tid;
    private String quick_img;
    private String quick_num;
    private String in_time;

    private String is_coll;
    private String sale_count;

    public String getTarget_id() {
        return target_id;
    }

    /**
     * Setters store the argument as given, including null or empty strings, with no trimming or
     * checks, and the getters return exactly that reference.
     */
    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getQuick_limit() {
        return quick_limit;
    }

    public void setQuick_limit(String quick_limit) {
        this.quick_limit = quick_limit;
    }

    public String getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(String use_limit) {
        this.use_limit = use_limit;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(String is_refresh) {
        this.is_refresh = is_refresh;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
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

    public String getQuick_img() {
        return quick_img;
    }

    public void setQuick_img(String quick_img) {
        this.quick_img = quick_img;
    }

    public String getQuick_num() {
        return quick_num;
    }

    public void setQuick_num(String quick_num) {
        this.quick_num = quick_num;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getIs_coll() {
        return is_coll;
    }

    public void setIs_coll(String is_coll) {
        this.is_coll = is_coll;
    }

    public String getSale_count() {
        return sale_count;
    }

    /**
     * Like every setter here, this replaces the field outright. It sends no change notification,
     * so anything already showing the old value is not updated by this call.
     */
    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }
}
