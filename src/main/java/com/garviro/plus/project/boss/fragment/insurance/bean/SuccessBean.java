/*
 * Holds the reply to a quote request: the code and msg envelope plus a DataBean that carries
 * source_id together with quote_status, quote_msg and quote_price, all as text. Nothing is parsed
 * or checked on the way in.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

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

    /**
     * data is null when the reply has no data key, so read code before going into it. Each field
     * inside is likewise null when absent.
     */
    public static class DataBean {

        private String source_id;
        private String quote_status;
        private String quote_msg;
        /**
         * quote_price is kept exactly as sent; format or parse it where it is used, handling null.
         */
        private String quote_price;

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }

        public String getQuote_status() {
            return quote_status;
        }

        public void setQuote_status(String quote_status) {
            this.quote_status = quote_status;
        }

        public String getQuote_msg() {
            return quote_msg;
        }

        public void setQuote_msg(String quote_msg) {
            this.quote_msg = quote_msg;
        }

        public String getQuote_price() {
            return quote_price;
        }

        public void setQuote_price(String quote_price) {
            this.quote_price = quote_price;
        }

    }
}
