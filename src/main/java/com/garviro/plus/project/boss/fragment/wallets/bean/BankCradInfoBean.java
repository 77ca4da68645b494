/*
 * Holds a code and msg with a single data object describing one card: is_support, a bank code and
 * name, card_img, the card number and type, and two limit values. All eight fields are Strings
 * with no parsing or checks here, so the flag and the limits are compared or converted by whoever
 * reads them.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class BankCradInfoBean {

    private String code;
    private String msg;
    /**
     * One object, not a list as in BankCardBean, and null until setData is called.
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

    /**
     * Static nested type, so it can be built without an outer instance.
     */
    public static class DataBean {

        /**
         * A String flag, not a boolean: reading code has to compare its text, and a null value
         * must be handled because nothing here sets a default.
         */
        private String is_support;
        private String bank_code;
        private String bank_name;
        private String card_img;
        private String card_no;
        private String card_type;
        /**
         * Both limits are text, so comparing them as numbers needs parsing first: as Strings,
         * "500".compareTo("1000") is positive because '5' sorts after '1'.
         */
        private String single_limit;
        private String day_limit;

        public String getIs_support() {
            return is_support;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCard_img() {
            return card_img;
        }

        public void setCard_img(String card_img) {
            this.card_img = card_img;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getSingle_limit() {
            return single_limit;
        }

        public void setSingle_limit(String single_limit) {
            this.single_limit = single_limit;
        }

        public String getDay_limit() {
            return day_limit;
        }

        public void setDay_limit(String day_limit) {
            this.day_limit = day_limit;
        }

    }
}
