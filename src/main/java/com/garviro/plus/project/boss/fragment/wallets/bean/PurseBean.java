/*
 * Holds an account summary: data carries account_type, cust_acct_id, card_num, id_card,
 * wallet_adv_img, three money amounts (remain, available, frozen), a name and a phone. Both the
 * outer class and DataBean implement Serializable and every field is a String, so the whole object
 * graph can go through Java serialization. Amounts are not parsed or checked against each other
 * here.
 */
package com.garviro.plus.project.boss.fragment.wallets.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and serialized copies made before the change then fail to load with
 * InvalidClassException.
 */
public class PurseBean implements Serializable {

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

        private String account_type;
        private String cust_acct_id;
        /**
         * card_num and id_card stay as Strings, so leading zeros and long digit runs are kept
         * exactly.
         */
        private String card_num;
        private String id_card;
        private String wallet_adv_img;
        /**
         * remain_money, available_money and frozen_money are independent Strings; nothing here
         * ties them together, for example by making available plus frozen equal remain.
         */
        private String remain_money;
        private String available_money;
        private String frozen_money;
        private String name;
        private String phone;

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public String getCust_acct_id() {
            return cust_acct_id;
        }

        public void setCust_acct_id(String cust_acct_id) {
            this.cust_acct_id = cust_acct_id;
        }

        public String getCard_num() {
            return card_num;
        }

        public void setCard_num(String card_num) {
            this.card_num = card_num;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getWallet_adv_img() {
            return wallet_adv_img;
        }

        public void setWallet_adv_img(String wallet_adv_img) {
            this.wallet_adv_img = wallet_adv_img;
        }

        public String getRemain_money() {
            return remain_money;
        }

        public void setRemain_money(String remain_money) {
            this.remain_money = remain_money;
        }

        public String getAvailable_money() {
            return available_money;
        }

        public void setAvailable_money(String available_money) {
            this.available_money = available_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
