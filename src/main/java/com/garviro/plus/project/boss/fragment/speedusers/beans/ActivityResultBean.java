/*
 * Holds an activity result reply: code and message, then a DataBean of summary figures such as
 * totals, averages, counts and a rate, all kept as String. Unlike the other beans here, neither
 * class implements Serializable, so an instance cannot go through Bundle.putSerializable or Java
 * serialization as is.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

public class ActivityResultBean {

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
     * Fields start null until set, and stay null for any the reply omits.
     */
    public static class DataBean {

        private String title;
        /**
         * Every figure is text, so arithmetic or formatting needs parsing first, and parsing an
         * empty or null value throws.
         */
        private String discount;
        private String total_price;
        private String average_price;
        private String participate_num;
        private String in_store_num;
        /**
         * in_rate is stored as sent; nothing here derives it from in_store_num and
         * participate_num, so the three values are not kept consistent with each other.
         */
        private String in_rate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public String getParticipate_num() {
            return participate_num;
        }

        public void setParticipate_num(String participate_num) {
            this.participate_num = participate_num;
        }

        public String getIn_store_num() {
            return in_store_num;
        }

        public void setIn_store_num(String in_store_num) {
            this.in_store_num = in_store_num;
        }

        public String getIn_rate() {
            return in_rate;
        }

        public void setIn_rate(String in_rate) {
            this.in_rate = in_rate;
        }

    }
}
