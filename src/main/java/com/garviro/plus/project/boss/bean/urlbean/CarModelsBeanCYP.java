/*
 * Wraps car series in a data object that holds a list, each item a series_name and series_code.
 * The extra data-to-list level differs from CarModelsBean, whose data is the list itself.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarModelsBeanCYP {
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
            private String series_name;
            private String series_code;

            public String getSeries_name() {
                return series_name;
            }

            public String getSeries_code() {
                return series_code;
            }
        }
    }
}
