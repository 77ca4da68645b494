/*
 * Holds a collect_num string and a list of template entries under data, each with a title, store
 * name, image and sample_id. All fields are read-only strings, so numeric use of collect_num needs
 * parsing.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class ActiveTemplateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String collect_num;
        /**
         * Null when absent; check before iterating.
         */
        private List<DataBean.ListBean> list;

        public String getCollect_num() {
            return collect_num;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String store_name;
            private String img;
            private String sample_id;

            public String getTitle() {
                return title;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getImg() {
                return img;
            }

            public String getSample_id() {
                return sample_id;
            }
        }
    }
}
