/*
 * Wraps one data object that holds a person's mobile, sex and label, their store alias and
 * user_store_id, a consume type, last time and price, a follow flag, a car number and a list of
 * cars. Each car entry holds a plate number and plate color alongside brand, brand image, type and
 * spec. Every value is either a String or a list of the nested car type. Every field has a getter
 * and a setter, so the bean can be read after it is filled or assembled in code. getData() returns
 * null until setData runs or the field is filled.
 */
package com.garviro.plus.project.boss.bean.rongbean;

import java.util.List;

public class MessageInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String consume_type;
        private String store_alias;
        private String mobile;
        private String sex;
        private String last_time;
        /**
         * price is text, so any sum or comparison must parse it first, and an empty or non-numeric
         * value makes that parsing fail.
         */
        private String price;
        private String label;
        /**
         * car_list may be null or empty. Each entry is a CarListBean.
         */
        private List<DataBean.CarListBean> car_list;
        private String user_store_id;
        /**
         * is_follow is a String, not a boolean, so callers must compare its text rather than test
         * it directly.
         */
        private String is_follow;
        /**
         * This top-level car_number exists alongside the car_number inside each car_list entry.
         * They are separate fields, and setting one does not change the other.
         */
        private String car_number;

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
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

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<DataBean.CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<DataBean.CarListBean> car_list) {
            this.car_list = car_list;
        }

        public String getUser_store_id() {
            return user_store_id;
        }

        public void setUser_store_id(String user_store_id) {
            this.user_store_id = user_store_id;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        /**
         * CarListBean describes one car: plate number and color, brand and brand image, type and
         * spec, all mutable Strings that default to null.
         */
        public static class CarListBean {
            private String car_number;
            private String brand_img;
            private String plate_color;
            private String car_brand;
            private String car_type;
            private String cars_spec;

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public void setPlate_color(String plate_color) {
                this.plate_color = plate_color;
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
        }
    }
}
