/*
 * Holds one entry as a single data object with NAME, beginning and price, each a String.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class DiscountsInfoBean {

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
         * Same uppercase NAME and beginning fields as DiscountsBean.DataBean, but a separate type
         * that shares no code with it, so a change made to one is not carried into the other.
         */
        private String NAME;
        private String beginning;
        /**
         * price is text, and no number is parsed from it here.
         */
        private String price;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getBeginning() {
            return beginning;
        }

        public void setBeginning(String beginning) {
            this.beginning = beginning;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
