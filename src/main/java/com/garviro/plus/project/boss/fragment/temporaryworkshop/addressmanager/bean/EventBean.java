/*
 * Carries a code with a data block that holds a picked province, city, xian and area as names and
 * the ids xian_id, prv_id and city_id; both levels are filled through their constructors. In the
 * data block, privnce, xian, xian_id and prv_id have only getters, so they stay as constructed,
 * while city, area and city_id can still be replaced by setters.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.addressmanager.bean;

/** EventBus message of the address editor's area picker (code "10"): the picked province, city and district with their ids. */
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
        private String privnce;
        private String city;
        private String xian;
        private String area;
        private String xian_id;
        private String prv_id;
        private String city_id;

        /**
         * All seven parameters are Strings, so passing them out of order still compiles; the order
         * is privnce, city, xian, area, xian_id, prv_id, city_id, and swapping prv_id and city_id,
         * for example, silently stores each id in the other field.
         */
        public DataBean(String privnce, String city, String xian, String area, String xian_id, String prv_id, String city_id) {
            this.privnce = privnce;
            this.city = city;
            this.xian = xian;
            this.area = area;
            this.xian_id = xian_id;
            this.prv_id = prv_id;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getXian_id() {
            return xian_id;
        }

        public String getPrv_id() {
            return prv_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
    }
}
