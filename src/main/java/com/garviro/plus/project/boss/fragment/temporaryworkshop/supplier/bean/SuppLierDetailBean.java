/*
 * Holds a reply with one supplier object: its name and phone, contact name and mobile, email,
 * province, city, area, street address, website and remark, all as strings. Most fields have
 * setters, but supplier_phone, email and website have only getters, so those three take values
 * solely from a reflective reader.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean;

/** One supplier's details, read with Gson. */
public class SuppLierDetailBean {
    private String code;
    private String msg;
    /**
     * A single object, not a list. It is null until filled, so check getData() before reading any
     * field.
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
        private String supplier_name;
        /**
         * Kept apart from mobile, which sits with the contact name.
         */
        private String supplier_phone;
        private String link_name;
        private String mobile;
        private String email;
        /**
         * Province, city, area and address are four separate strings with no combined form here.
         * Joining them for display is up to the caller, and any of them may be null.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String website;
        /**
         * Free text with a setter, so it can be changed in place like most fields here.
         */
        private String remark;

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_phone() {
            return supplier_phone;
        }

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWebsite() {
            return website;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
