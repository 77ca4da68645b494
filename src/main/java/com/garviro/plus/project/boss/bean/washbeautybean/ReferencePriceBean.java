/*
 * Models a reference price as a tree. The data object carries a history block, a reference count,
 * a purchase status and a list of titled prices. The history block holds a count, a min and a max
 * price, and two lists, same_list and other_list. Entries in both lists have the same four fields
 * (create_time, price, brand_img, car_type) but are separate classes, so shared handling must be
 * written twice. Every value is a string with getters only.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class ReferencePriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * history may be null when absent, so check it before reading its lists or bounds.
         */
        private DataBean.HistoryBean history;
        private String reference_count;
        private String purchase_status;
        private List<DataBean.PriceListBean> price_list;

        public DataBean.HistoryBean getHistory() {
            return history;
        }

        public String getReference_count() {
            return reference_count;
        }

        public String getPurchase_status() {
            return purchase_status;
        }

        public List<DataBean.PriceListBean> getPrice_list() {
            return price_list;
        }

        public static class HistoryBean {
            private String history_count;
            /**
             * same_list and other_list use distinct element types even though their fields match,
             * so an entry of one cannot be added to the other list.
             */
            private List<DataBean.HistoryBean.SameListBean> same_list;
            private List<DataBean.HistoryBean.OtherListBean> other_list;
            /**
             * The bounds are strings like everything else; min_price "80" and max_price "120" must
             * be parsed before a range of 40 can be computed.
             */
            private String min_price;
            private String max_price;

            public String getHistory_count() {
                return history_count;
            }

            public List<DataBean.HistoryBean.SameListBean> getSame_list() {
                return same_list;
            }

            public List<DataBean.HistoryBean.OtherListBean> getOther_list() {
                return other_list;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getMax_price() {
                return max_price;
            }

            public static class SameListBean {
                private String create_time;
                private String price;
                private String brand_img;
                private String car_type;

                public String getCreate_time() {
                    return create_time;
                }

                public String getPrice() {
                    return price;
                }

                public String getBrand_img() {
                    return brand_img;
                }

                public String getCar_type() {
                    return car_type;
                }
            }

            public static class OtherListBean {
                private String create_time;
                private String price;
                private String brand_img;
                private String car_type;

                public String getCreate_time() {
                    return create_time;
                }

                public String getPrice() {
                    return price;
                }

                public String getBrand_img() {
                    return brand_img;
                }

                public String getCar_type() {
                    return car_type;
                }
            }
        }

        /**
         * Has the same two fields as PurcharsePriceBean's price entries yet is a separate type, so
         * lists of the two cannot be mixed.
         */
        public static class PriceListBean {
            private String title;
            private String price;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
