/*
 * Holds a list of function entries under data.list, each with func_name, func_image, func_code and
 * msg strings.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class FindTopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * The name, image and code fields have setters, so entries can be created or edited in
         * code through the implicit public constructor. msg has no setter and stays null on
         * entries built that way.
         */
        public static class ListBean {
            private String func_name;
            private String func_image;
            private String func_code;
            private String msg;

            public String getFunc_name() {
                return func_name;
            }

            public void setFunc_name(String func_name) {
                this.func_name = func_name;
            }

            public String getFunc_image() {
                return func_image;
            }

            public void setFunc_image(String func_image) {
                this.func_image = func_image;
            }

            public String getFunc_code() {
                return func_code;
            }

            public void setFunc_code(String func_code) {
                this.func_code = func_code;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
