/*
 * Wraps a DataBean with an int totalpage and a list of ListBean rows. Each row gives brand_img,
 * car_number, plate_color, car_brand, car_type, customer_alias, price and type strings, read
 * through getters only.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class TurnoverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count is named totalpage here, not all_page as in the sibling beans, and it
         * defaults to 0 when absent.
         */
        private int totalpage;
        private List<DataBean.ListBean> list;

        public int getTotalpage() {
            return totalpage;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String brand_img;
            private String car_number;
            private String plate_color;
            private String car_brand;
            private String car_type;
            private String customer_alias;
            /**
             * price is text, so totalling rows requires parsing each value first.
             */
            private String price;
            /**
             * type is a separate field from car_type, and reading one says nothing about the
             * other.
             */
            private String type;

            public String getBrand_img() {
                return brand_img;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCustomer_alias() {
                return customer_alias;
            }

            public String getPrice() {
                return price;
            }

            public String getType() {
                return type;
            }
        }
    }
}
