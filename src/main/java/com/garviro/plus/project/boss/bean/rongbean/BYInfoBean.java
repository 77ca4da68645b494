/*
 * Wraps a single data object that describes one car and its maintain record: plate number, brand
 * image, car_band, type and spec, plate color, a record id, the maintain date and mileage, and a
 * list of named items that each carry a boolean flag. Every field is a String apart from the list
 * and the flag. All fields have setters, so the object can be built in code as well as read.
 * Callers reach the car details through getData(), which returns null until setData is called or
 * the field is otherwise filled.
 */
package com.garviro.plus.project.boss.bean.rongbean;

import java.util.List;

public class BYInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Entries are ListBean items. The list itself may be null, so check it before iterating.
         */
        private List<DataBean.ListBean> list;
        private String maintain_date;
        /**
         * Mileage is kept as text, so any arithmetic needs parsing first, and that parsing fails
         * on empty or non-numeric strings.
         */
        private String maintain_mile;
        private String brand_img;
        private String car_number;
        private String car_band;
        private String car_type;
        private String cars_spec;
        private String record_id;
        private String plate_color;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public String getMaintain_date() {
            return maintain_date;
        }

        public void setMaintain_date(String maintain_date) {
            this.maintain_date = maintain_date;
        }

        public String getMaintain_mile() {
            return maintain_mile;
        }

        public void setMaintain_mile(String maintain_mile) {
            this.maintain_mile = maintain_mile;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCar_band() {
            return car_band;
        }

        public void setCar_band(String car_band) {
            this.car_band = car_band;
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

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public void setPlate_color(String plate_color) {
            this.plate_color = plate_color;
        }

        /**
         * ListBean pairs a name with a mutable boolean flag, which stays false until setBool is
         * called.
         */
        public static class ListBean {
            private boolean bool;
            private String name;

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
