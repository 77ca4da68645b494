/*
 * Holds a reply listing sources: the code and msg envelope, then DataBean with a list of ListBean
 * entries. Each entry carries an id, image, name, price, title and status as text, plus a boolean
 * flag. The types only store values, so nothing here parses the price or checks the status, and a
 * missing key leaves its field null.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class SteelBean {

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

        private List<ListBean> list;

        /**
         * Hands back the stored list itself, so flags set on its entries stay in this reply
         * object.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entries keep their list order and nothing checks their values, so entries with a
         * duplicate source_id stay side by side.
         */
        public static class ListBean {

            private String source_id;
            private String source_img;
            private String source_name;
            /**
             * source_price is text, so summing or sorting by price means parsing each value and
             * handling null or non-numeric ones first.
             */
            private String source_price;
            private String source_title;
            private String status;
            /**
             * flag starts false and changes only through setFlag; unlike the other fields it can
             * never be null.
             */
            private boolean flag;

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getSource_img() {
                return source_img;
            }

            public void setSource_img(String source_img) {
                this.source_img = source_img;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getSource_price() {
                return source_price;
            }

            public void setSource_price(String source_price) {
                this.source_price = source_price;
            }

            public String getSource_title() {
                return source_title;
            }

            public void setSource_title(String source_title) {
                this.source_title = source_title;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

        }
    }
}
