/*
 * Holds a code and msg with a list of record entries, each giving sname, time, consume_type, price
 * and img, all as Strings with nothing parsed or checked.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class DiscountsRecordBean {

    private String code;
    private String msg;
    /**
     * The list is null until setData runs and is handed back as the same object, so callers that
     * add or remove items change this bean's list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sname;
        private String time;
        /**
         * A String, so telling kinds apart is a text compare; calling equals on a null value
         * throws NullPointerException, so compare starting from the constant.
         */
        private String consume_type;
        private String price;
        private String img;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

    }
}
