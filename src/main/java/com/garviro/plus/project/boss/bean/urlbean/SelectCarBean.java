/*
 * Models a paged car list: the outer object carries code and msg with a DataBean, and the DataBean
 * holds the car entries and a page count. There are no setters or constructors, so every getter
 * returns null until the fields are filled from outside the class.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class SelectCarBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.CarListBean> car_list;
        /**
         * The page count is kept as a String, unlike the int all_page in sibling beans, so a
         * caller that needs a number must parse it.
         */
        private String all_page;

        public List<DataBean.CarListBean> getCar_list() {
            return car_list;
        }

        public String getAll_page() {
            return all_page;
        }

        public static class CarListBean {
            private String car_number;
            private String car_id;
            private String car_type;
            private String cars_spec;

            public String getCar_number() {
                return car_number;
            }

            public String getCar_id() {
                return car_id;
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
