/*
 * Holds function entries under data.list, each with is_use, func_code, func_image and func_name
 * strings. Only is_use can be changed after filling, because the other three have no setters.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class FindUpdateBean {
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
            /**
             * is_use is a string, so any on/off change must write a new string value through
             * setIs_use rather than flip a boolean.
             */
            private String is_use;
            private String func_code;
            private String func_image;
            private String func_name;

            public String getIs_use() {
                return is_use;
            }

            public void setIs_use(String is_use) {
                this.is_use = is_use;
            }

            public String getFunc_code() {
                return func_code;
            }

            public String getFunc_image() {
                return func_image;
            }

            public String getFunc_name() {
                return func_name;
            }
        }
    }
}
