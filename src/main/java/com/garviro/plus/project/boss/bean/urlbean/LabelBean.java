/*
 * A list of DataBean entries, each holding label, id and store_id strings. getData returns the
 * stored list itself, so edits made through it change this bean.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class LabelBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String id;
        private String store_id;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * store_id can be set, but no getter in this class reads it back.
         */
        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
