/*
 * Holds a list of car series, each a name plus a series_id string; with no setters, fields stay
 * null unless filled reflectively, as by a deserializer.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarModelsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String series_id;

        public String getName() {
            return name;
        }

        public String getSeries_id() {
            return series_id;
        }
    }
}
