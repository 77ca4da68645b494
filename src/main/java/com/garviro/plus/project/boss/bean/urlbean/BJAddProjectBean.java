/*
 * Response with a code, a msg and a list of entries, each with a name, fee, hour and subject_id.
 * The outer fields are read-only while each entry has setters. Entries can therefore be edited
 * after the list is filled, but the list itself cannot be swapped.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class BJAddProjectBean {
    private List<DataBean> data;
    private String code;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String name;
        /**
         * fee and hour are text, so they must be parsed before they can be summed.
         */
        private String fee;
        private String hour;
        private String subject_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }
    }
}
