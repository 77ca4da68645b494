/*
 * Pairs one order code with a list of parts entries, each entry holding an id, a count and a fee
 * as strings. setParts stores the list reference it is given and getParts returns that same
 * reference, so changes made through either show in this bean. The list stays null until set.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.util.List;

public class AddPartsBean {

    /**
     * ordercode : 20181322166861
     * parts : [{"parts_id":"配件id","parts_num":"1","parts_fee":"100"}]
     */
    private String ordercode;
    private List<PartsBean> parts;

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public List<PartsBean> getParts() {
        return parts;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    /**
     * One parts entry. Count and fee are text, so any totals need parsing by the caller first.
     */
    public static class PartsBean {
        /**
         * parts_id : 配件id
         * parts_num : 1
         * parts_fee : 100
         */
        private String parts_id;
        private String parts_num;
        private String parts_fee;

        public String getParts_id() {
            return parts_id;
        }

        public void setParts_id(String parts_id) {
            this.parts_id = parts_id;
        }

        public String getParts_num() {
            return parts_num;
        }

        public void setParts_num(String parts_num) {
            this.parts_num = parts_num;
        }

        public String getParts_fee() {
            return parts_fee;
        }

        public void setParts_fee(String parts_fee) {
            this.parts_fee = parts_fee;
        }
    }
}
