/*
 * Lists car brands directly under data, each entry carrying name, imges, brand_id and bfirstletter
 * strings. None of the fields have setters, so they stay null until filled reflectively.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarsBrandBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String imges;
        private String brand_id;
        private String bfirstletter;

        public String getName() {
            return name;
        }

        public String getImges() {
            return imges;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBfirstletter() {
            return bfirstletter;
        }
    }
}
