/*
 * A top-level list of DataBean records, each with add_time and a list of UndoneBean items.
 * UndoneBean is read-only except for bool, which a caller can flip on each item without touching
 * the item's other fields.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class MKHistoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String add_time;
        private List<DataBean.UndoneBean> undone;

        public String getAdd_time() {
            return add_time;
        }

        public List<DataBean.UndoneBean> getUndone() {
            return undone;
        }

        public static class UndoneBean {
            private String name;
            /**
             * A primitive boolean, false on every item until setBool is called.
             */
            private boolean bool;
            private String subject_id;
            private String hour;
            /**
             * hour and fee are Strings. A sum such as "30" and "20" = 50 needs each parsed first,
             * because joining the Strings directly gives "3020".
             */
            private String fee;

            public String getName() {
                return name;
            }

            public boolean isBool() {
                return bool;
            }

            public void setBool(boolean bool) {
                this.bool = bool;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getHour() {
                return hour;
            }

            public String getFee() {
                return fee;
            }
        }
    }
}
