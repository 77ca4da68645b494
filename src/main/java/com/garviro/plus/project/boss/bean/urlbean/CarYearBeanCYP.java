/*
 * Carries car spec entries under data.list, each with a car_spec and a model_code string. Callers
 * must null-check data and list, since nothing in these classes assigns them.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarYearBeanCYP {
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
            private String car_spec;
            private String model_code;

            public String getCar_spec() {
                return car_spec;
            }

            public String getModel_code() {
                return model_code;
            }
        }
    }
}
