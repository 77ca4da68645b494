/*
 * Holds one page of purchase orders: data gives a page count and the list of orders. Each order
 * carries its code, status, cancel flag, supplier name, phone and logo, license number, car brand
 * and image, a parts text and a creation time, all as strings.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import java.util.List;

/** Purchase orders of the shop, one page of them, read with Gson. */
public class MyOrderBean {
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
         * A string. Compare it with a page index only after parsing, because Integer.parseInt
         * throws NumberFormatException on null or non-digit text.
         */
        private String all_page;
        /**
         * Null until filled, which is a different case from an empty list, so check both before
         * adding rows.
         */
        private List<PurchaseListBean> purchase_list;

        public String getAll_page() {
            return all_page;
        }

        public List<PurchaseListBean> getPurchase_list() {
            return purchase_list;
        }

        public static class PurchaseListBean {
            private String purchase_code;
            /**
             * Has a setter, so it can be changed in place; the supplier fields cannot.
             */
            private String status;
            private String is_cancel;
            private String sname;
            private String sphone;
            private String supplier_logo;
            private String license_number;
            private String car_brand;
            private String brand_img;
            /**
             * One string, not a list, so any per-part display has to split or parse it.
             */
            private String pplist;
            /**
             * Kept as text, so sorting by it compares characters, which matches time order only if
             * every value has the same fixed layout.
             */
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

            public String getIs_cancel() {
                return is_cancel;
            }

            public String getSname() {
                return sname;
            }

            public String getSphone() {
                return sphone;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public String getLicense_number() {
                return license_number;
            }

            public void setLicense_number(String license_number) {
                this.license_number = license_number;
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

            public String getPplist() {
                return pplist;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
