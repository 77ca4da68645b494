package com.garviro.plus.project.boss.bean.rongbean;

import java.util.List;

public class MessageInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String consume_type;
        private String store_alias;
        private String mobile;
        private String sex;
        private String last_time;
        private String price;
        private String label;
        private List<DataBean.CarListBean> car_list;
        private String user_store_id;
        private String is_follow;
        private String car_number;

        public String getConsume_type() {
            return consume_type;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public void setStore_alias(String store_alias) {
            this.store_alias = store_alias;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getPrice() {
            return price;
        }

        public String getLabel() {
            return label;
        }

        public List<DataBean.CarListBean> getCar_list() {
            return car_list;
        }

        public String getUser_store_id() {
            return user_store_id;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getCar_number() {
            return car_number;
        }

        public static class CarListBean {
            private String car_number;
            private String brand_img;
            private String plate_color;
            private String car_brand;
            private String car_type;
            private String cars_spec;

            public String getCar_number() {
                return car_number;
            }

            public String getBrand_img() {
                return brand_img;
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

            public String getCars_spec() {
                return cars_spec;
            }
        }
    }
}
