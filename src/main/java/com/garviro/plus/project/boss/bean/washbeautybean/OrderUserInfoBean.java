/*
 * Holds one data object with a store alias, mobile, avatar, consume type, label list, last_km,
 * last_time, repair_num and price. Nothing in the class assigns these fields, so every getter
 * returns null until the object is filled from outside by reflection.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import com.garviro.plus.project.boss.fragment.openorder.beans.LebelBean;
import java.util.List;

public class OrderUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Values that look numeric, such as last_km, repair_num and price, are strings, so callers
         * must parse them and handle null or non-numeric text.
         */
        private String store_alias;
        private String mobile;
        private String avatar;
        private String consume_type;
        private List<LebelBean> label;
        private String last_km;
        private String last_time;
        private String repair_num;
        private String price;

        public String getStore_alias() {
            return store_alias;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getConsume_type() {
            return consume_type;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show up in this bean;
         * it is null when no label list was supplied.
         */
        public List<LebelBean> getLabel() {
            return label;
        }

        public String getLast_km() {
            return last_km;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getRepair_num() {
            return repair_num;
        }

        public String getPrice() {
            return price;
        }
    }
}
