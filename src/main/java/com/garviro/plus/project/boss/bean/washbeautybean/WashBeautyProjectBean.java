/*
 * Holds a data object whose list, typed as ArrayList, contains entries with category, seat, name,
 * fee, id and hour strings. Only the list entries implement Serializable. fee is the one entry
 * field with a setter, so a fee can be changed on an entry after loading.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;
import java.util.ArrayList;

public class WashBeautyProjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared as ArrayList rather than List, so setList accepts only an ArrayList and getList
         * returns that same instance.
         */
        private ArrayList<DataBean.ListBean> list;

        public ArrayList<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<DataBean.ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean is Serializable but DataBean and the outer class are not, so only the entries,
         * or the ArrayList holding them, can go through Java serialization.
         */
        public static class ListBean implements Serializable {
            private String category;
            private String seat;
            private String name;
            private String fee;
            private String id;
            private String hour;

            public String getCategory() {
                return category;
            }

            public String getSeat() {
                return seat;
            }

            public String getName() {
                return name;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getId() {
                return id;
            }

            public String getHour() {
                return hour;
            }
        }
    }
}
