/*
 * Carries one area choice as a message: a code string plus a DataBean of five strings set in its
 * constructor. Unlike EventBean's data, it has no privnce_id, city_id or stuats.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** EventBus message of the supplier editor's area picker (code "4"): the picked province, city and district. */
public class EventResultBean {
    private String code;
    private DataBean data;

    public EventResultBean(String code, DataBean data) {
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
        private String privnce;
        private String city;
        private String xian;
        /**
         * district is stored apart from xian, and nothing here relates the two, so a reader must
         * use whichever one the sender filled.
         */
        private String district;
        private String id;

        /**
         * Takes five Strings in the order privnce, city, xian, district, id, so a swapped pair
         * compiles unnoticed. Only city and id have setters, so the other three are fixed once
         * built.
         */
        public DataBean(String privnce, String city, String xian, String district, String id) {
            this.privnce = privnce;
            this.city = city;
            this.xian = xian;
            this.district = district;
            this.id = id;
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

        public String getDistrict() {
            return district;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
