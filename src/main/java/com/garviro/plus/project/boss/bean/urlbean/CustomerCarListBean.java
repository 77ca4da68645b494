/*
 * Holds a customer's cars under data as a car_list plus an all_page string, which paging code must
 * parse before comparing it numerically. Each car entry has car_id, car_number, plate_color,
 * brand_img, car_brand and cars_spec strings, all read-only here.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CustomerCarListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.CarListBean> car_list;
        private String all_page;

        public List<DataBean.CarListBean> getCar_list() {
            return car_list;
        }

        public String getAll_page() {
            return all_page;
        }

        /**
         * CarListBean is also the element type of CustomerDetailBean.DataBean.user_cars, so adding
         * or renaming a field here changes both shapes at once.
         */
        public static class CarListBean {
            private String car_id;
            private String car_number;
            private String plate_color;
            private String brand_img;
            private String car_brand;
            private String cars_spec;

            public String getCar_id() {
                return car_id;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public String getCars_spec() {
                return cars_spec;
            }
        }
    }
}
