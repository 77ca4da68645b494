/*
 * Holds a code and a msg text next to a list of bank card entries, each entry carrying id,
 * wallet_info_id and acct_id plus a bank name, a bank type and the bank_logo and bank_bg values.
 * Every value is kept as a String and nothing is checked or converted, so any field stays null
 * until its setter is called.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.util.List;

public class BankCardBean {

    private String code;
    private String msg;
    /**
     * Setter and getter pass this list reference through unchanged, so changes made to the
     * returned list show up in this bean. It is null until setData is called, which is a different
     * state from an empty list, so readers should check both.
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

    /**
     * Static so an entry can be created on its own, without a BankCardBean instance.
     */
    public static class DataBean {

        private String id;
        private String wallet_info_id;
        private String acct_id;
        private String bank_name;
        private String bank_type;
        private String bank_logo;
        private String bank_bg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWallet_info_id() {
            return wallet_info_id;
        }

        public void setWallet_info_id(String wallet_info_id) {
            this.wallet_info_id = wallet_info_id;
        }

        public String getAcct_id() {
            return acct_id;
        }

        public void setAcct_id(String acct_id) {
            this.acct_id = acct_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public void setBank_logo(String bank_logo) {
            this.bank_logo = bank_logo;
        }

        public String getBank_bg() {
            return bank_bg;
        }

        public void setBank_bg(String bank_bg) {
            this.bank_bg = bank_bg;
        }

    }
}
