/*
 * Holds one data object with an all_page total and a list of subject names, each with a price, all
 * as strings with getters only.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class ReferenceHourPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page total arrives as a string, so "3", for example, must be parsed to 3 before it
         * is compared with a page counter.
         */
        private String all_page;
        private List<DataBean.ListBean> list;

        public String getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String subject_name;
            private String price;

            public String getSubject_name() {
                return subject_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
