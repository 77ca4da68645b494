/*
 * Wraps one page of a customer listing. data carries five count strings, the customer rows and the
 * total page count. No field has a setter, so values arrive only when the object is populated from
 * outside, for example by reflective parsing, and are then read back through the getters. Each
 * entry in customerlist is a CustomerlistBean of plain string attributes.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class UserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count4;
        private String count0;
        private String count1;
        private String count2;
        private String count3;
        /**
         * Null when the list was never filled, so callers should check it before looping.
         */
        private List<DataBean.CustomerlistBean> customerlist;
        /**
         * Primitive int, so an absent value reads as 0 rather than null; a caller paging with it
         * sees zero pages, not an error.
         */
        private int all_page;

        public String getCount4() {
            return count4;
        }

        public String getCount0() {
            return count0;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount3() {
            return count3;
        }

        public List<DataBean.CustomerlistBean> getCustomerlist() {
            return customerlist;
        }

        public int getAll_page() {
            return all_page;
        }

        public static class CustomerlistBean {
            private String user_store_code;
            private String store_alias;
            private String car_number;
            private String plate_color;
            private String car_type;
            private String car_count;
            private String consume_type;
            /**
             * Kept as a string like every other row field, so any yes/no test compares text rather
             * than a boolean.
             */
            private String is_follow;

            public String getUser_store_code() {
                return user_store_code;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCar_count() {
                return car_count;
            }

            public String getConsume_type() {
                return consume_type;
            }

            public String getIs_follow() {
                return is_follow;
            }
        }
    }
}
