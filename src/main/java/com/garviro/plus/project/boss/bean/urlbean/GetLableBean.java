/*
 * Holds two label lists under data, user_label and store_label, and both use StoreLabelBean as
 * their element type. That means one method taking List<StoreLabelBean> can handle either list.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetLableBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.StoreLabelBean> user_label;
        private List<DataBean.StoreLabelBean> store_label;

        public List<DataBean.StoreLabelBean> getUser_label() {
            return user_label;
        }

        public List<DataBean.StoreLabelBean> getStore_label() {
            return store_label;
        }

        /**
         * Each entry has label, id and store_id, each with a setter, so new entries can be built
         * in code. store_id stays null on such entries until it is set.
         */
        public static class StoreLabelBean {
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

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }
        }
    }
}
