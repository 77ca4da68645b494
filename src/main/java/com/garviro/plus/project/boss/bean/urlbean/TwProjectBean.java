/*
 * Wraps a paged list of ListBean entries carrying name, fee, hour and subject_id strings plus a
 * boolean flag. The flag is the only field with a setter, so it is the one value that can be
 * changed after the object is filled, for example by toggling it per entry.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class TwProjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        private int all_page;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getAll_page() {
            return all_page;
        }

        public static class ListBean {
            /**
             * bool starts false for each entry unless set, and isBool follows the JavaBean naming
             * for boolean getters.
             */
            private boolean bool;
            private String name;
            private String fee;
            private String hour;
            private String subject_id;

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public String getName() {
                return name;
            }

            public String getFee() {
                return fee;
            }

            public String getHour() {
                return hour;
            }

            public String getSubject_id() {
                return subject_id;
            }
        }
    }
}
