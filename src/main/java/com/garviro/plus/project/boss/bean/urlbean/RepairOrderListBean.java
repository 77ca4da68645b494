package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class RepairOrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int all_page;
        private List<DataBean.OrderlistBean> orderlist;
        private String count5;
        private String count0;
        private String count2;
        private String count1;
        private String count4;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean.OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public String getCount5() {
            return count5;
        }

        public String getCount0() {
            return count0;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount4() {
            return count4;
        }

        public static class OrderlistBean {
            private String status;
            private String ordercode;
            private String order_type;
            private String brand_img;
            private String car_number;
            private String plate_color;
            private String car_brand;
            private String car_type;
            private String store_alias;
            private String create_time;

            public String getStatus() {
                return status;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public String getOrder_type() {
                return order_type;
            }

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

            public String getStore_alias() {
                return store_alias;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
