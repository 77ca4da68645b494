/*
 * Returns one customer summary under data: store alias, car and order counts, last time and
 * user_store_id. All are read-only strings that stay null until filled.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

public class MobileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String store_alias;
        private String car_count;
        private String order_count;
        private String last_time;
        private String user_store_id;

        public String getStore_alias() {
            return store_alias;
        }

        public String getCar_count() {
            return car_count;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getUser_store_id() {
            return user_store_id;
        }
    }
}
