/*
 * Describes one package product under data: name, images, unit price, a list of intro strings, a
 * list of DetailBean purchase options and a list of LimitBean restrictions. Every field is a
 * read-only string or list. Any arithmetic on prices, counts or discounts therefore requires
 * parsing first, and each list is null when absent.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class FlowPacketDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.LimitBean> limit;
        private List<String> intro;
        private String desc_img;
        private String img;
        private String name;
        private String unit_price;
        /**
         * Each option carries its own now_price, original_price and discount as strings. Comparing
         * prices needs parsing, e.g. Double.parseDouble("9.9") against Double.parseDouble("12"),
         * because string order would put "12" before "9.9".
         */
        private List<DataBean.DetailBean> detail;

        public List<DataBean.LimitBean> getLimit() {
            return limit;
        }

        public List<String> getIntro() {
            return intro;
        }

        public String getDesc_img() {
            return desc_img;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public List<DataBean.DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String name;
            private String now_price;
            private String package_id;
            private String num;
            private String discount;
            private String original_price;

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getPackage_id() {
                return package_id;
            }

            public String getNum() {
                return num;
            }

            public String getDiscount() {
                return discount;
            }

            public String getOriginal_price() {
                return original_price;
            }
        }

        public static class LimitBean {
            private String name;
            /**
             * Kept as text like time, so it must be parsed before being compared with a count.
             */
            private String limit_count;
            private String time;

            public String getName() {
                return name;
            }

            public String getLimit_count() {
                return limit_count;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
