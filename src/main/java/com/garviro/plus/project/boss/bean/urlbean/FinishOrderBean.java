/*
 * Holds one result under data with portrait, name, user_id and ordercode strings, all read-only
 * here. When no data object was filled, getData() returns null, so callers must check it before
 * reading fields.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class FinishOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String portrait;
        private String name;
        private String user_id;
        private String ordercode;

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getOrdercode() {
            return ordercode;
        }
    }
}
