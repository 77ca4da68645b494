/*
 * Models a store report as three parts under one DataBean: a DetailBean of summary figures, a list
 * of PayBean entries pairing a method with a total, and a list of ListBean rows giving a total per
 * period. All values are Strings with getters only, so figures such as parts_total or ins_profit
 * must be parsed before arithmetic, and any missing piece reads as null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class StoreReportBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * detail is a single object while pay and list are lists, so each can be present or null
         * independently and needs its own check.
         */
        private DataBean.DetailBean detail;
        private List<DataBean.PayBean> pay;
        private List<DataBean.ListBean> list;

        public DataBean.DetailBean getDetail() {
            return detail;
        }

        public List<DataBean.PayBean> getPay() {
            return pay;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class DetailBean {
            private String parts_total;
            private String parts_num;
            private String ins_num;
            private String ins_total;
            private String ins_profit;
            private String upload_success;
            private String upload_fail;
            private String wx_total;
            private String xm_total;
            private String total;
            /**
             * customer_a through customer_d and customer_add are five separate strings, and
             * nothing here relates their sum to any other field.
             */
            private String customer_a;
            private String customer_b;
            private String customer_c;
            private String customer_d;
            private String customer_add;

            public String getParts_total() {
                return parts_total;
            }

            public String getParts_num() {
                return parts_num;
            }

            public String getIns_num() {
                return ins_num;
            }

            public String getIns_total() {
                return ins_total;
            }

            public String getIns_profit() {
                return ins_profit;
            }

            public String getUpload_success() {
                return upload_success;
            }

            public String getUpload_fail() {
                return upload_fail;
            }

            public String getWx_total() {
                return wx_total;
            }

            public String getXm_total() {
                return xm_total;
            }

            public String getTotal() {
                return total;
            }

            public String getCustomer_a() {
                return customer_a;
            }

            public String getCustomer_b() {
                return customer_b;
            }

            public String getCustomer_c() {
                return customer_c;
            }

            public String getCustomer_d() {
                return customer_d;
            }

            public String getCustomer_add() {
                return customer_add;
            }
        }

        /**
         * Each ListBean holds month, quarter, year and season as separate strings. Nothing here
         * decides which of them a given row fills, so readers should not assume all four are
         * present.
         */
        public static class ListBean {
            private String month;
            private String quarter;
            private String year;
            private String season;
            private String total;

            public String getMonth() {
                return month;
            }

            public String getQuarter() {
                return quarter;
            }

            public String getYear() {
                return year;
            }

            public String getSeason() {
                return season;
            }

            public String getTotal() {
                return total;
            }
        }

        /**
         * PayBean keeps method as text, so grouping or matching methods relies on exact string
         * equality.
         */
        public static class PayBean {
            private String method;
            private String total;

            public String getMethod() {
                return method;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
