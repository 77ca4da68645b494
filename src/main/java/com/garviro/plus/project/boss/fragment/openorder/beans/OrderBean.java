/*
 * Groups one open order into three parts: a DetailBean for the order's identity, time, store and
 * labels, and two CountFeeBean instances, one for the projects (sub) and one for the parts, which
 * share the same count-and-fee shape. Every nested class is Serializable, so a whole OrderBean can
 * go through Java serialization inside WorkRecordBean, provided the label list's runtime type is
 * serializable too. Nothing here computes or checks values, and all fields start null.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One open order of a car: its details, and the count and fee of its projects (sub) and parts.
 */
public class OrderBean implements Serializable {

    private DetailBean detail;
    private CountFeeBean sub;
    private CountFeeBean parts;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public CountFeeBean getSub() {
        return sub;
    }

    public void setSub(CountFeeBean sub) {
        this.sub = sub;
    }

    public CountFeeBean getParts() {
        return parts;
    }

    public void setParts(CountFeeBean parts) {
        this.parts = parts;
    }

    /**
     * Order details kept exactly as received text, with no parsing or validation.
     */
    public static class DetailBean implements Serializable {
        private String ordercode;
        private String order_type;
        /** Seconds since the epoch, as text. */
        private String create_time;
        private String avatar;
        private String store_alias;
        private String consume_type;
        /**
         * May be null when absent; the setter stores the caller's list itself rather than a copy.
         */
        private List<LebelBean> label;

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        /**
         * Returns the raw seconds text; a java.util.Date needs the parsed value times 1000, e.g.
         * "1600000000" gives 1600000000000 ms, and an empty or null value fails to parse.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public void setStore_alias(String store_alias) {
            this.store_alias = store_alias;
        }

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        public List<LebelBean> getLabel() {
            return label;
        }

        public void setLabel(List<LebelBean> label) {
            this.label = label;
        }
    }

    /**
     * Count and fee are Strings, so summing or comparing them needs parsing first; as text, "10"
     * sorts before "9".
     */
    public static class CountFeeBean implements Serializable {
        private String count;
        private String fee;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
