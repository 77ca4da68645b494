/*
 * Holds a list of DataBean items plus top-level time and km strings. Each DataBean describes one
 * entry with name, subject, leixing, guige, reality_fee, hour, subject_id and a list of PartsBean
 * lines. Every field on all three classes has a setter, so callers can build or edit the whole
 * structure in memory. setData and setParts keep the list references they are given, so later
 * changes to those lists show through the getters.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class MKMaintainBean {
    private List<DataBean> data;
    /**
     * time and km sit beside the list rather than inside any item, so one pair of values applies
     * to the whole list.
     */
    private String time;
    private String km;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public static class DataBean {
        private String name;
        private String subject;
        private String is_recommend;
        /**
         * A primitive boolean that defaults to false. It is separate from the Strings choose and
         * is_recommend, so setting one leaves the others unchanged.
         */
        private boolean bool;
        private List<DataBean.PartsBean> parts;
        private String leixing;
        private String guige;
        /**
         * This reality_fee and the one on each PartsBean are separate Strings. Nothing recomputes
         * the item's value from its parts, so parts of "80" and "20" leave it as last set.
         */
        private String reality_fee;
        private String subject_id;
        private String hour;
        /**
         * leixing and leixing_en are two separate strings; setting one does not update the other.
         */
        private String leixing_en;
        private String choose;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public boolean isBool() {
            return bool;
        }

        public void setBool(boolean bool) {
            this.bool = bool;
        }

        public List<DataBean.PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<DataBean.PartsBean> parts) {
            this.parts = parts;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getReality_fee() {
            return reality_fee;
        }

        public void setReality_fee(String reality_fee) {
            this.reality_fee = reality_fee;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public String getLeixing_en() {
            return leixing_en;
        }

        public void setLeixing_en(String leixing_en) {
            this.leixing_en = leixing_en;
        }

        public String getChoose() {
            return choose;
        }

        public void setChoose(String choose) {
            this.choose = choose;
        }

        /**
         * Each part carries its own reality_fee, parts_id, cname and parts_code, all Strings with
         * setters. parts_id and parts_code are distinct fields, so setting one leaves the other
         * unchanged.
         */
        public static class PartsBean {
            private String reality_fee;
            private String parts_id;
            private String cname;
            private String parts_code;

            public String getReality_fee() {
                return reality_fee;
            }

            public void setReality_fee(String reality_fee) {
                this.reality_fee = reality_fee;
            }

            public String getParts_id() {
                return parts_id;
            }

            public void setParts_id(String parts_id) {
                this.parts_id = parts_id;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getParts_code() {
                return parts_code;
            }

            public void setParts_code(String parts_code) {
                this.parts_code = parts_code;
            }
        }
    }
}
