/*
 * Wraps a list of entries, each carrying fee, hour, name and subject_id as strings. Every field
 * has a setter, so entries can be created or edited in code as well as read.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class SearchSubBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * fee and hour are text, so any arithmetic, such as 2 times 50 from "2" and "50", needs
         * both parsed first, and either may be null.
         */
        private String fee;
        private String hour;
        private String name;
        private String subject_id;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }
    }
}
