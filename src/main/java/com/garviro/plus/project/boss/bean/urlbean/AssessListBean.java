/*
 * Paged list of car assessments: data carries all_page and a list of entries. Each entry has
 * assess_id, brand, brand image, type and spec, plate_time, km, area, assess_time and price. Every
 * value is a read-only String that stays null until filled.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class AssessListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * all_page is text, so comparing it with a page number requires parsing, which fails on
         * empty or non-numeric values.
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
            private String assess_id;
            private String brand_img;
            private String car_brand;
            private String car_type;
            private String car_spec;
            private String plate_time;
            /**
             * km and price stay text, so any formatting or arithmetic on them needs parsing first.
             * An empty value or a value with units would make that parsing fail.
             */
            private String km;
            private String area;
            private String assess_time;
            private String price;

            public String getAssess_id() {
                return assess_id;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCar_spec() {
                return car_spec;
            }

            public String getPlate_time() {
                return plate_time;
            }

            public String getKm() {
                return km;
            }

            public String getArea() {
                return area;
            }

            public String getAssess_time() {
                return assess_time;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
