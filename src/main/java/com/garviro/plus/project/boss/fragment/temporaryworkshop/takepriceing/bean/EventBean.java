/*
 * Carries one area choice as a message: a code string plus a DataBean built in a single
 * constructor call with seven strings. The picked names and their ids travel together, so a
 * receiver gets both from one object.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** EventBus message of the inquiry's area picker (code "2"): the picked province, city and district with their ids and level. */
public class EventBean {
    private String code;
    private DataBean data;

    public EventBean(String code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * privnce, xian, stuats and privnce_id have no setters, so they are fixed once
         * constructed; city, id and city_id can still be changed through their setters.
         */
        private String privnce;
        private String city;
        private String xian;
        private String stuats;
        private String id;
        private String privnce_id;
        private String city_id;

        /**
         * All seven parameters are Strings, so swapping two, e.g. passing city_id where id
         * belongs, compiles and runs without error. Keep the order privnce, city, xian, stuats,
         * id, privnce_id, city_id.
         */
        public DataBean(String privnce, String city, String xian, String stuats, String id, String privnce_id, String city_id) {
            this.privnce = privnce;
            this.city = city;
            this.xian = xian;
            this.stuats = stuats;
            this.id = id;
            this.privnce_id = privnce_id;
            this.city_id = city_id;
        }

        public String getPrivnce() {
            return privnce;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getXian() {
            return xian;
        }

        public String getStuats() {
            return stuats;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrivnce_id() {
            return privnce_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
    }
}
