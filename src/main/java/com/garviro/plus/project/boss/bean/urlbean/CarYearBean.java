/*
 * Lists car specs, each a name and a spec_id string; the top-level data is the list itself, and
 * fields read as null until filled from outside.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class CarYearBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String spec_id;

        public String getName() {
            return name;
        }

        public String getSpec_id() {
            return spec_id;
        }
    }
}
