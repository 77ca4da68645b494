/*
 * Builds an outgoing price confirmation. The top level and SubBean have only setters, so values
 * are assembled by calling them and are read back only by something that inspects the fields
 * directly, such as a serializer. The class groups car and user identifiers, a total price,
 * maintenance notes, a list of SubBean line items and a list of PartsBean parts. PartsBean alone
 * also has getters, so parts can be read back and edited after being built.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.util.List;

public class ConfirmPriceBean {
    private String car_number;
    private String tmp_car_id;
    private String tmp_user_id;
    private String car_id;
    private String user_store_id;
    /**
     * Boxed Double, so an unset price stays null and remains distinguishable from 0.0; passing a
     * primitive to setPrice autoboxes it.
     */
    private Double price;
    private String description;
    private String maintain_km;
    private String maintain_time;
    private List<SubBean> sub;
    private List<PartsBean> parts;

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setTmp_car_id(String tmp_car_id) {
        this.tmp_car_id = tmp_car_id;
    }

    public void setTmp_user_id(String tmp_user_id) {
        this.tmp_user_id = tmp_user_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setUser_store_id(String user_store_id) {
        this.user_store_id = user_store_id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaintain_km(String maintain_km) {
        this.maintain_km = maintain_km;
    }

    public void setMaintain_time(String maintain_time) {
        this.maintain_time = maintain_time;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    public static class PartsBean {
        private String fee;
        /**
         * Primitive int, so a part added without setCount has a count of 0.
         */
        private int count;
        private String cname;
        private String reality_fee;
        /**
         * Also an int that defaults to 0, unlike the string parts_id in OrderDetailBean.PartsBean.
         * Values taken from there must be parsed, e.g. Integer.parseInt("42") gives 42.
         */
        private int parts_id;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getReality_fee() {
            return reality_fee;
        }

        public void setReality_fee(String reality_fee) {
            this.reality_fee = reality_fee;
        }

        public int getParts_id() {
            return parts_id;
        }

        public void setParts_id(int parts_id) {
            this.parts_id = parts_id;
        }
    }

    public static class SubBean {
        /**
         * Int that reads 0 when setSub_type is never called.
         */
        private int sub_type;
        private String subject;
        private String subject_id;
        private String hour;
        private String fee;
        private String reality_fee;

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setReality_fee(String reality_fee) {
            this.reality_fee = reality_fee;
        }
    }
}
