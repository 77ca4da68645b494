/*
 * Holds an order code, an is_add flag and a list of parts entries, each with id, count and fee as
 * strings. In the sample above, the first list item holds the values before an update and the
 * second the values after it, but nothing here enforces two items or that order, so whoever builds
 * the list must keep it. The list reference is stored as given and is null until set.
 */
package com.garviro.plus.project.boss.bean.otherbean;

import java.util.List;

public class ModifyPartsBean {

    /**
     * ordercode : 订单号
     * parts : [{"parts_id":"更新前的","parts_num":"更新前的","parts_fee":"更新前的"},{"parts_id":"更新后的","parts_num":"更新后的","parts_fee":"更新后的"}]
     * is_add : 1
     */

    private String ordercode;
    /**
     * A flag kept as text; the sample shows 1, and no values are checked here.
     */
    private String is_add;
    private List<PartsBean> parts;

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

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
     * Same shape as AddPartsBean.PartsBean but a separate type, so the two cannot be passed for
     * one another without copying fields.
     */
    public static class PartsBean {
        /**
         * parts_id : 配件id
         * parts_num : 配件数量
         * parts_fee : 配件费用
         */

        private String parts_id;
        private String parts_num;
        private String parts_fee;

        public String getParts_fee() {
            return parts_fee;
        }

        public void setParts_fee(String parts_fee) {
            this.parts_fee = parts_fee;
        }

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
    }
}
