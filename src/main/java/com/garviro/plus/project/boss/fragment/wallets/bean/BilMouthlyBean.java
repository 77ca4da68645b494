/*
 * Holds a code and msg with a totals object (trade_price and trade_count) and a list of per-month
 * entries, each giving a year, a month and a price as separate Strings. Nothing here sums the
 * entries or relates them to the totals; both are kept exactly as set.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class BilMouthlyBean {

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

        private String trade_price;
        private String trade_count;
        /**
         * Entries stay in whatever order the list holds them, with no sorting by year or month
         * here, and the list is null until setList is called.
         */
        private List<ListBean> list;

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public String getTrade_count() {
            return trade_count;
        }

        public void setTrade_count(String trade_count) {
            this.trade_count = trade_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Year and month are separate Strings, so ordering by date needs both, and as text
             * month "10" sorts before "9".
             */
            private String year;
            private String month;
            private String price;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }
    }
}
