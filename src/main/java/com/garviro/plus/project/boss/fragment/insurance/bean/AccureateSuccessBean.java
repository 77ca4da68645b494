/*
 * Models a response with code, msg and a data object holding is_success, quote_msg and
 * insurance_code. All values are strings, and both levels have getters and setters, so instances
 * can be filled by hand as well as read.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

public class AccureateSuccessBean {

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
         * is_success is a String, not a boolean, so checks must compare text with equals, because
         * == compares references, and they must handle null.
         */
        private String is_success;
        private String quote_msg;
        private String insurance_code;

        public String getIs_success() {
            return is_success;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public String getQuote_msg() {
            return quote_msg;
        }

        public void setQuote_msg(String quote_msg) {
            this.quote_msg = quote_msg;
        }

        public String getInsurance_code() {
            return insurance_code;
        }

        public void setInsurance_code(String insurance_code) {
            this.insurance_code = insurance_code;
        }

    }
}
