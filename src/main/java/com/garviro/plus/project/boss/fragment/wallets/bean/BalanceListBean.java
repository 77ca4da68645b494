/*
 * Carries a response with a code, a message and a data object holding a list of balance entries.
 * Each entry has an amount id, type, name, price, time, remark, store amount and trade number, all
 * as text. Every level implements Serializable, so the whole tree can go through Java
 * serialization.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks the full object graph, so the outer class, DataBean and ListBean each
 * need Serializable. Dropping it from any one of them makes writing the outer object throw
 * NotSerializableException.
 */
public class BalanceListBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * The list object must also be serializable at run time. ArrayList is, but a list type
         * that is not would fail when the bean is written.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String amount_id;
            private String type;
            private String name;
            /**
             * Price and store_amount are strings, so any sum or comparison needs parsing first. An
             * empty or non-numeric value would make that parsing fail.
             */
            private String price;
            private String time;
            private String remark;
            private String store_amount;
            private String trade_no;

            public String getAmount_id() {
                return amount_id;
            }

            public void setAmount_id(String amount_id) {
                this.amount_id = amount_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStore_amount() {
                return store_amount;
            }

            public void setStore_amount(String store_amount) {
                this.store_amount = store_amount;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

        }
    }
}
