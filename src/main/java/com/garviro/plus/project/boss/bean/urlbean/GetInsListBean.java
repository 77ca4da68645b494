/*
 * Holds a list of entries under data.list, each with a name and an img string. None of the fields
 * have setters, so data, list and each value need null checks before use.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetInsListBean {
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
            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
