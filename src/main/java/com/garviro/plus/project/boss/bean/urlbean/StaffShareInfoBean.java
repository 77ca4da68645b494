/*
 * Wraps a DataBean of four strings, store_name, staff_id, store_code and store_id, each read-only
 * through a getter.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class StaffShareInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String store_name;
        private String staff_id;
        private String store_code;
        /**
         * store_id and store_code are independent values, so reading one tells nothing about the
         * other.
         */
        private String store_id;

        public String getStore_name() {
            return store_name;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public String getStore_code() {
            return store_code;
        }

        public String getStore_id() {
            return store_id;
        }
    }
}
