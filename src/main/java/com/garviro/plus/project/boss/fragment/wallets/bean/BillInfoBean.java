/*
 * Holds the detail of one trade as a single data object: an image, a title, a price, and the
 * trade's status, time, type and number. All seven fields are plain Strings with no parsing, so
 * the time and the price come back exactly as stored.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class BillInfoBean {

    private String code;
    private String msg;
    /**
     * A single object, unlike the list in BillBean; it is null until setData runs, so readers must
     * check it before calling its getters.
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

        private String image;
        private String title;
        private String price;
        private String trade_status;
        /**
         * Held as text, not a date type, so any formatting or comparing of times has to parse it
         * first.
         */
        private String trade_time;
        private String trade_type;
        /**
         * Kept as a String, so leading zeros and long digit runs survive unchanged.
         */
        private String trade_no;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

    }
}
