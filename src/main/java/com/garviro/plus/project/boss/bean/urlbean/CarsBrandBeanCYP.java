/*
 * Holds car brands under data.list, each entry with car_brand, brand_img, brand_code and letter
 * strings. Like CarsBrandBean it has four string fields per brand, but here they sit one level
 * deeper. Code reading either shape must call getData().getList() here rather than getData().
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarsBrandBeanCYP {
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
            private String car_brand;
            private String brand_img;
            private String brand_code;
            private String letter;

            public String getCar_brand() {
                return car_brand;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getBrand_code() {
                return brand_code;
            }

            public String getLetter() {
                return letter;
            }
        }
    }
}
