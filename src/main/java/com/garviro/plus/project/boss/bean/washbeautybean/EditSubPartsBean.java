/*
 * Assembles edited subject and part lists for sending; the outer class exposes only setters for
 * parts and subject. SubjectBean has getters for hour, id, subject, subject_id and fee, so an
 * entry can be read while editing, but PartsBean is write-only. The ids here are ints while
 * OrderDetailBean keeps every value as a string, so copying from an order detail means parsing:
 * "7" becomes 7 through Integer.parseInt, and a null or non-numeric id throws.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class EditSubPartsBean {
    private List<PartsBean> parts;
    private List<SubjectBean> subject;

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public static class SubjectBean {
        private String hour;
        /**
         * Int fields here default to 0 when unset, so an entry whose id was never set cannot be
         * told apart from one with id 0.
         */
        private int id;
        private int sub_type;
        private String subject;
        private int subject_id;
        private String fee;
        private String reality_fee;
        private String sub_nature;

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setReality_fee(String reality_fee) {
            this.reality_fee = reality_fee;
        }

        public void setSub_nature(String sub_nature) {
            this.sub_nature = sub_nature;
        }
    }

    public static class PartsBean {
        private String cname;
        /**
         * A string here, while ConfirmPriceBean.PartsBean keeps count as an int, so moving a count
         * between them needs a conversion.
         */
        private String count;
        private String fee;
        private int id;
        private String reality_fee;
        private int parts_id;
        private String sub_nature;

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReality_fee(String reality_fee) {
            this.reality_fee = reality_fee;
        }

        public void setParts_id(int parts_id) {
            this.parts_id = parts_id;
        }

        public void setSub_nature(String sub_nature) {
            this.sub_nature = sub_nature;
        }
    }
}
