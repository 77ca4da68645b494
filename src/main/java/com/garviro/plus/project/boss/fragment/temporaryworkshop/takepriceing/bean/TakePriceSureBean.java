/*
 * Carries a response with one data object made of flat text fields, with nothing nested or parsed
 * here. The receiver, area and remark fields have setters, so code can overwrite what the server
 * sent. The two times and the invoice type have getters only and keep what Gson read.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** Defaults of a new inquiry (deadlines, invoice type, receiver and area), read with Gson. */
public class TakePriceSureBean {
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
         * The two times and the invoice type are kept as the raw JSON text, with no parsing or
         * format check.
         */
        private String inquiry_dead_time;
        private String hope_receive_time;
        private String invoice_type;
        private String real_name;
        private String mobile;
        /**
         * Province, city and area are three separate strings with no link between them, so setting
         * one does not change the others.
         */
        private String province;
        private String city;
        private String area;
        private String remark;

        public String getInquiry_dead_time() {
            return inquiry_dead_time;
        }

        public String getHope_receive_time() {
            return hope_receive_time;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
