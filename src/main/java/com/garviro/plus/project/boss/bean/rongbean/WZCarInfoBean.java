/*
 * WZCarInfoBean is a three-level data holder: a top level with code and msg strings and a
 * DataBean, which in turn holds vehicle details, totals and a list of WzInfoBean entries of five
 * strings each. There is no logic, only getters and setters, so values come back exactly as they
 * were set. Unlike UploadBean, none of these classes implements Serializable.
 */
package com.garviro.plus.project.boss.bean.rongbean;

import java.util.List;

public class WZCarInfoBean {

    /**
     * code is a String, so checks against a status value must use string equality, not numeric
     * comparison.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setData runs, so chained calls such as getData().getWz_info() need a null
     * check first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created or filled without an enclosing WZCarInfoBean.
     */
    public static class DataBean {
        private String car_brand;
        private String car_type;
        private String cars_spec;
        private String plate_color;
        private String brand_img;
        private String is_support_wz;
        /**
         * The totals and the count are held as strings. Any arithmetic or comparison needs the
         * caller to parse them, and parsing fails on null or non-numeric text.
         */
        private String degree_total;
        private String fine_total;
        private String has_wz;
        /**
         * Nothing in this class keeps wz_count equal to the size of wz_info; each value holds only
         * what was set.
         */
        private String wz_count;
        private String chat_type;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int content_id;
        /**
         * Null until set. The getter returns the stored list itself, so edits made through it
         * change this bean.
         */
        private List<WzInfoBean> wz_info;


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

        public String getPlate_color() {
            return plate_color;
        }

        public void setPlate_color(String plate_color) {
            this.plate_color = plate_color;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getIs_support_wz() {
            return is_support_wz;
        }

        public void setIs_support_wz(String is_support_wz) {
            this.is_support_wz = is_support_wz;
        }

        public String getDegree_total() {
            return degree_total;
        }

        public void setDegree_total(String degree_total) {
            this.degree_total = degree_total;
        }

        public String getFine_total() {
            return fine_total;
        }

        public void setFine_total(String fine_total) {
            this.fine_total = fine_total;
        }

        public String getHas_wz() {
            return has_wz;
        }

        public void setHas_wz(String has_wz) {
            this.has_wz = has_wz;
        }

        public String getWz_count() {
            return wz_count;
        }

        public void setWz_count(String wz_count) {
            this.wz_count = wz_count;
        }

        public int getContent_id() {
            return content_id;
        }

        public void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public List<WzInfoBean> getWz_info() {
            return wz_info;
        }

        public void setWz_info(List<WzInfoBean> wz_info) {
            this.wz_info = wz_info;
        }

        /**
         * Each entry's five fields are independent strings that start null.
         */
        public static class WzInfoBean {

            private String wz_time;
            private String wz_location;
            private String wz_reason;
            /**
             * The per-entry degree and fine are not summed into degree_total or fine_total
             * anywhere in this class.
             */
            private String wz_degree;
            private String wz_fine;

            public String getWz_time() {
                return wz_time;
            }

            public void setWz_time(String wz_time) {
                this.wz_time = wz_time;
            }

            public String getWz_location() {
                return wz_location;
            }

            public void setWz_location(String wz_location) {
                this.wz_location = wz_location;
            }

            public String getWz_reason() {
                return wz_reason;
            }

            public void setWz_reason(String wz_reason) {
                this.wz_reason = wz_reason;
            }

            public String getWz_degree() {
                return wz_degree;
            }

            public void setWz_degree(String wz_degree) {
                this.wz_degree = wz_degree;
            }

            public String getWz_fine() {
                return wz_fine;
            }

            public void setWz_fine(String wz_fine) {
                this.wz_fine = wz_fine;
            }
        }
    }
}
