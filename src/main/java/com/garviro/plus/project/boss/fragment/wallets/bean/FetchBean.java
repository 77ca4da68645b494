/*
 * Holds a code and msg with a data object that carries a single tran_fee value as a String.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

public class FetchBean {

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
         * The fee stays text, so arithmetic on it needs parsing; getData() is null until set, so
         * getData().getTran_fee() can throw NullPointerException.
         */
        private String tran_fee;

        public String getTran_fee() {
            return tran_fee;
        }

        public void setTran_fee(String tran_fee) {
            this.tran_fee = tran_fee;
        }

    }
}
