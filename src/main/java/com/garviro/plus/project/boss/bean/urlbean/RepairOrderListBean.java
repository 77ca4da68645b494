/*
 * One page of orders. DataBean has all_page, an orderlist of OrderlistBean entries, and five count
 * strings named count0, count1, count2, count4 and count5. Each OrderlistBean has ten string
 * fields describing an order, its car and its store. Every field has a setter, and setData and
 * setOrderlist keep the references passed in, so later changes to those objects show through the
 * getters.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class RepairOrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, 0 when never set, so a loop bounded by it runs no pages in that case.
         */
        private int all_page;
        private List<DataBean.OrderlistBean> orderlist;
        /**
         * The five counts are separate Strings. A total such as "2", "1", "0", "4", "3" = 10 only
         * comes from parsing each one. A null or non-numeric count makes that parse fail.
         */
        private String count5;
        private String count0;
        private String count2;
        private String count1;
        private String count4;

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean directly; it is null
         * until set.
         */
        public List<DataBean.OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<DataBean.OrderlistBean> orderlist) {
            this.orderlist = orderlist;
        }

        public String getCount5() {
            return count5;
        }

        public void setCount5(String count5) {
            this.count5 = count5;
        }

        public String getCount0() {
            return count0;
        }

        public void setCount0(String count0) {
            this.count0 = count0;
        }

        public String getCount2() {
            return count2;
        }

        public void setCount2(String count2) {
            this.count2 = count2;
        }

        public String getCount1() {
            return count1;
        }

        public void setCount1(String count1) {
            this.count1 = count1;
        }

        public String getCount4() {
            return count4;
        }

        public void setCount4(String count4) {
            this.count4 = count4;
        }

        public static class OrderlistBean {
            /**
             * status and order_type are Strings, so checks on them are text comparisons, and
             * either is null when unset.
             */
            private String status;
            private String ordercode;
            private String order_type;
            private String brand_img;
            /**
             * car_number, plate_color, car_brand, car_type and brand_img are independent fields;
             * setting car_brand does not change brand_img or car_type.
             */
            private String car_number;
            private String plate_color;
            private String car_brand;
            private String car_type;
            /**
             * store_alias and create_time are plain strings, so ordering orders by create_time
             * compares text unless the caller parses the value.
             */
            private String store_alias;
            private String create_time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public void setPlate_color(String plate_color) {
                this.plate_color = plate_color;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public void setCar_brand(String car_brand) {
                this.car_brand = car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public void setStore_alias(String store_alias) {
                this.store_alias = store_alias;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
