/*
 * Carries one vehicle's record as a flat set of String fields, each with a matching getter and
 * setter that store and return the value unchanged. No method validates, parses or links fields,
 * so dates, mileage and identifiers stay as whatever text was set. Any field not set reads as
 * null. The class can pass through Java serialization as one object.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the identifier comes from the class shape, and any change to
 * the field set breaks reading of copies written before the change.
 */
public class CarInfo implements Serializable {

    /**
     * cartype here and car_type below are separate fields with separate accessors; setting one
     * leaves the other unchanged, so callers must use the one their data source fills.
     */
    private String cartype;
    /**
     * Dates are plain text, so comparing two of them with String methods orders by characters, not
     * by calendar, unless every value shares one fixed-width format.
     */
    private String register_date;
    private String model;
    private String use_character;
    private String address;
    private String owner;
    private String issue_date;
    private String car_number;
    private String car_body_color;
    /**
     * The field keeps its upper-case name, so its accessors are getVIN and setVIN rather than a
     * camel-cased form.
     */
    private String VIN;
    private String plate_color;
    private String cars_spec;
    private String description;
    private String sub;

    /**
     * brand_img and brand_images are two independent String fields, and neither accessor touches
     * the other.
     */
    private String brand_img;
    /**
     * Mileage is a String, so any arithmetic or range check on it needs a parse by the caller,
     * which must handle null and non-numeric text.
     */
    private String cur_mileage;
    private String user_store_code;
    private String tid;
    private String brand_images;
    private String spec_id;
    private String car_brand;
    private String car_type;
    private String engine_number;
    private String tmp_car_id;

    private String force_expire_date;//交强险到期日期
    private String business_expire_date;//商业险到期日期
    public String getForce_expire_date() {
        return force_expire_date;
    }

    public void setForce_expire_date(String force_expire_date) {
        this.force_expire_date = force_expire_date;
    }

    public String getBusiness_expire_date() {
        return business_expire_date;
    }

    public void setBusiness_expire_date(String business_expire_date) {
        this.business_expire_date = business_expire_date;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getCur_mileage() {
        return cur_mileage;
    }

    public void setCur_mileage(String cur_mileage) {
        this.cur_mileage = cur_mileage;
    }

    public String getUser_store_code() {
        return user_store_code;
    }

    public void setUser_store_code(String user_store_code) {
        this.user_store_code = user_store_code;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBrand_images() {
        return brand_images;
    }

    public void setBrand_images(String brand_images) {
        this.brand_images = brand_images;
    }

    public String getTmp_car_id() {
        return tmp_car_id;
    }

    public void setTmp_car_id(String tmp_car_id) {
        this.tmp_car_id = tmp_car_id;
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

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_body_color() {
        return car_body_color;
    }

    public void setCar_body_color(String car_body_color) {
        this.car_body_color = car_body_color;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getPlate_color() {
        return plate_color;
    }

    public void setPlate_color(String plate_color) {
        this.plate_color = plate_color;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUse_character() {
        return use_character;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * images is declared at the bottom, after all the accessors; Java allows this, and it is an
     * ordinary instance field like the rest.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    private String images;
}
