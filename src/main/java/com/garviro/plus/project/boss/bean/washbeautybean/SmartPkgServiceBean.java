/*
 * Wraps one data object with a list of entries, each with a name, image, type_id and service_type,
 * all strings read through getters only.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class SmartPkgServiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList hands back the stored reference, which is null when no list was supplied, so
         * check it before iterating.
         */
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String img;
            private String type_id;
            private String service_type;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getType_id() {
                return type_id;
            }

            public String getService_type() {
                return service_type;
            }
        }
    }
}
