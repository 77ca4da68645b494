/*
 * Carries one vehicle record. The outer object exposes a DataBean through getData only, while
 * DataBean has both a getter and a setter for every field except car_id. That makes DataBean the
 * mutable part: a record can be loaded and then have single fields such as car_number or vin
 * overwritten in place. All values, dates included, are Strings stored exactly as given.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ShowCarInfoBean {
    /**
     * data has no setter, so the DataBean cannot be swapped through this class, though its fields
     * can still be changed in place.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each setter stores the passed reference directly with no checks, so null or empty strings
     * are accepted and later getters return them unchanged.
     */
    public static class DataBean {
        private String user_store_code;
        private String spec_id;
        private String tid;
        private String car_brand;
        /**
         * car_type and the later cartype are separate fields with independent getters and setters,
         * so setting one leaves the other unchanged.
         */
        private String car_type;
        private String cars_spec;
        private String car_body_color;
        /**
         * register_date and issue_date are plain text with no format enforced here, so any
         * ordering or comparison must parse them first.
         */
        private String register_date;
        private String issue_date;
        private String model;
        private String use_character;
        private String address;
        private String owner;
        /**
         * images and brand_images are single strings, not lists, and nothing in this class splits
         * or validates them.
         */
        private String images;
        private String brand_images;
        /**
         * car_id has a getter but no setter, so code in this class never assigns it. A record
         * edited through the setters keeps whatever car_id it already had.
         */
        private String car_id;
        private String car_number;
        private String vin;
        private String engine_number;
        private String cartype;

        public String getUser_store_code() {
            return user_store_code;
        }

        public void setUser_store_code(String user_store_code) {
            this.user_store_code = user_store_code;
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

        public String getCar_body_color() {
            return car_body_color;
        }

        public void setCar_body_color(String car_body_color) {
            this.car_body_color = car_body_color;
        }

        public String getRegister_date() {
            return register_date;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getBrand_images() {
            return brand_images;
        }

        public void setBrand_images(String brand_images) {
            this.brand_images = brand_images;
        }

        public String getCar_id() {
            return car_id;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getEngine_number() {
            return engine_number;
        }

        public void setEngine_number(String engine_number) {
            this.engine_number = engine_number;
        }

        public String getCartype() {
            return cartype;
        }

        public void setCartype(String cartype) {
            this.cartype = cartype;
        }
    }
}
