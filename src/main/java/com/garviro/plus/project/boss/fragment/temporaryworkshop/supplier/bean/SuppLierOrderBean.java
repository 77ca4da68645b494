/*
 * Holds a reply whose data object wraps the list of purchase orders, each with a code, status, car
 * number, car brand and image, a count, a price and a creation time, all as strings. Unlike
 * MyOrderBean's data, no page count sits beside the list.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean;

import java.util.List;

/** Purchase orders placed with one supplier, read with Gson. */
public class SuppLierOrderBean {
    private String code;
    private String msg;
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
         * Only a getter, so the list is filled by a reflective reader and is null until then.
         */
        private List<PurchaseListBean> purchase_list;

        public List<PurchaseListBean> getPurchase_list() {
            return purchase_list;
        }

        public static class PurchaseListBean {
            private String purchase_code;
            private String status;
            /**
             * Named car_number here, where MyOrderBean uses license_number, so code shared between
             * the two lists must read each through its own getter.
             */
            private String car_number;
            private String car_brand;
            private String brand_img;
            /**
             * purchase_count and purchase_price are strings, so summing or comparing them needs
             * parsing. Integer.parseInt and Double.parseDouble throw on null or non-numeric text.
             */
            private String purchase_count;
            private String purchase_price;
            private String create_time;

            public String getPurchase_code() {
                return purchase_code;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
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

            public String getPurchase_count() {
                return purchase_count;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
