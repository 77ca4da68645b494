/*
 * Here data is a list of DataBean entries rather than a single object, each pairing an id with a
 * label string. A missing list reads as null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class StoreLableBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
