/*
 * Holds a code, a message and a DataBean with one inquiry_code string.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** Reply of creating an inquiry, with the new inquiry's code, read with Gson. */
public class SuccessBean {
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
         * getData() is null until set, so reading getData().getInquiry_code() needs a null check
         * on data first, or it throws NullPointerException.
         */
        private String inquiry_code;

        public String getInquiry_code() {
            return inquiry_code;
        }

        public void setInquiry_code(String inquiry_code) {
            this.inquiry_code = inquiry_code;
        }
    }
}
