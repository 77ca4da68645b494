/*
 * Models a response with code, msg and a data object carrying order_code, is_detail and detail_id
 * as strings, with getters and setters throughout.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

public class InfoNextBean {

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

        private String order_code;
        /**
         * is_detail is kept as text rather than a boolean, so tests on it must compare strings
         * with equals and handle null.
         */
        private String is_detail;
        private String detail_id;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getIs_detail() {
            return is_detail;
        }

        public void setIs_detail(String is_detail) {
            this.is_detail = is_detail;
        }

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

    }
}
