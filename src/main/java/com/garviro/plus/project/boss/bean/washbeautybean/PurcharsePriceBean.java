/*
 * Nests three levels: a data object holds a list of entries, and each entry has an image, a
 * factory, a min and a max price, and its own list of titled prices. All values are strings and
 * only getters exist, so the tree is read-only from code and any field may be null.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class PurcharsePriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String img;
            private String factory;
            /**
             * Both bounds are strings, and comparing them as text puts "100" before "9", so
             * numeric checks need parsing first.
             */
            private String max_price;
            private String min_price;
            /**
             * getPrice_list returns this nested list by reference, and it is null when no prices
             * were supplied.
             */
            private List<DataBean.ListBean.PriceListBean> price_list;

            public String getImg() {
                return img;
            }

            public String getFactory() {
                return factory;
            }

            public String getMax_price() {
                return max_price;
            }

            public String getMin_price() {
                return min_price;
            }

            public List<DataBean.ListBean.PriceListBean> getPrice_list() {
                return price_list;
            }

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
}
