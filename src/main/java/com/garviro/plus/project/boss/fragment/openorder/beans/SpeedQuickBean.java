/*
 * Models a response envelope with a code, a message, a server_time number and a nested DataBean
 * describing a vehicle model lookup. Both levels implement Serializable, so the whole object can
 * pass through Java serialization. Every field is stored and returned unchanged by plain
 * accessors, with no parsing.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * Neither class declares a serialVersionUID, so the runtime derives one from each class shape, and
 * field changes break reading of copies written earlier.
 */
public class SpeedQuickBean implements Serializable {

    /**
     * code : 0
     * msg :
     * data : {"is_quick":"1","brand_img":"/uploads/brand/benchi.jpg","car_brand":"奔驰","car_type":"奔驰AMG新C级","cars_spec":"奔驰AMG新C级C43 4MATIC轿跑车2.0T","spec_id":"2405","sale_count":"9"}
     * server_time : 1530025926
     */

    private String code;
    private String msg;
    private DataBean data;
    /**
     * server_time is an int, so it cannot hold values beyond 2147483647 and reads 0 when absent.
     */
    private int server_time;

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

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * DataBean must stay Serializable, because serializing the outer object with a non-null data
     * field would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * is_quick : 1
         * brand_img : /uploads/brand/benchi.jpg
         * car_brand : 奔驰
         * car_type : 奔驰AMG新C级
         * cars_spec : 奔驰AMG新C级C43 4MATIC轿跑车2.0T
         * spec_id : 2405
         * sale_count : 9
         */

        private String mobile;
        /**
         * is_quick is a String, so a check against the sample value 1 must compare with equals on
         * "1", not as an int.
         */
        private String is_quick;
        private String brand_img;
        private String car_brand;
        private String car_type;
        private String cars_spec;
        private String spec_id;
        private String tid;
        private String sale_count;
        /**
         * DataBean has its own msg, separate from the outer msg; setting one does not change the
         * other, so callers must read the level their source filled.
         */
        private String msg;
        /**
         * The count fields are Strings too, so they must be parsed before any numeric check:
         * quick_limit "9" against use_limit "10" compares wrongly as text, since "9" sorts after
         * "10".
         */
        private String quick_limit;//快速车型限制剩余次数
        private String use_limit;//快速车型限制总次数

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIs_quick() {
            return is_quick;
        }

        public void setIs_quick(String is_quick) {
            this.is_quick = is_quick;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }
    }
}
