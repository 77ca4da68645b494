/*
 * Wraps one DataBean of share details: title, dates, status, counts, store name and url. Every
 * value, including parts_count and sub_count, is a String with only a getter, so callers doing
 * arithmetic must parse it and guard against null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ShareInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String date;
        private String status;
        private String create_time;
        private String car_number;
        private String parts_count;
        private String sub_count;
        private String store_name;
        /**
         * url is returned as stored text, and nothing in this class checks its form.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getParts_count() {
            return parts_count;
        }

        public String getSub_count() {
            return sub_count;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
