/*
 * Holds one month's bill data: the year and month, the in_price and out_price totals, and a list
 * of bill lines, each carrying a bill_id, a bill_type, a name, an img and content text. The types
 * nest as BillBean, then DataBean, then BillListBean, and each is static so a line can be built
 * without its parents. Values are Strings passed through unchanged, and no total is recomputed
 * from the lines.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class BillBean {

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

        private String year;
        private String month;
        /**
         * in_price and out_price are separate totals held as text; nothing here checks that they
         * agree with the lines in bill_list.
         */
        private String in_price;
        private String out_price;
        /**
         * The list reference is stored and returned as is, so editing the returned list edits this
         * bean; it is null, not empty, until set.
         */
        private List<BillListBean> bill_list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getIn_price() {
            return in_price;
        }

        public void setIn_price(String in_price) {
            this.in_price = in_price;
        }

        public String getOut_price() {
            return out_price;
        }

        public void setOut_price(String out_price) {
            this.out_price = out_price;
        }

        public List<BillListBean> getBill_list() {
            return bill_list;
        }

        public void setBill_list(List<BillListBean> bill_list) {
            this.bill_list = bill_list;
        }

        public static class BillListBean {

            private String bill_id;
            /**
             * Has the same name and type as the bill_type field of BillTypeBean.DataBean.ListBean,
             * so filtering lines by type is a plain String compare.
             */
            private String bill_type;
            private String name;
            private String img;
            private String content;

            public String getBill_id() {
                return bill_id;
            }

            public void setBill_id(String bill_id) {
                this.bill_id = bill_id;
            }

            public String getBill_type() {
                return bill_type;
            }

            public void setBill_type(String bill_type) {
                this.bill_type = bill_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }
    }
}
