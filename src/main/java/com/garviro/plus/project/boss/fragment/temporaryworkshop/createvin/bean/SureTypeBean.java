/*
 * Wraps a VIN lookup reply: an outer status code and message, then a data object carrying its own
 * message and the list of matching models. Each model carries an id, brand, brand image, type,
 * spec and model name, all as strings, with a getter and setter on every one.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean;

import java.util.List;

/** Car models matching a VIN, read with Gson. */
public class SureTypeBean {
    private String code;
    private String msg;
    /**
     * A single object, unlike SurePartsBean's list, so the models sit one level down at
     * getData().getType_list(), and both levels can be null.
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

    public static class DataBean {
        /**
         * Separate from the outer msg, so the two can differ; read the one the screen needs.
         */
        private String msg;
        /**
         * Has no setter, so it gets values only through reflection, and it is null when not
         * filled.
         */
        private List<TypeListBean> type_list;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        public static class TypeListBean {
            /**
             * Kept as a string like every other field, so no number parsing happens while reading.
             */
            private String tid;
            private String car_brand;
            private String brand_img;
            private String car_type;
            private String cars_spec;
            private String model_name;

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

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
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

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }
        }
    }
}
