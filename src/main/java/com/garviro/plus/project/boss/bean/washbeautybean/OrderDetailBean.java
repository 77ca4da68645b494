/*
 * Models the full detail of one order under data: an OrderInfoBean header, a list of PartsBean
 * parts and two lists of SubjectBean items, subject and other_sub. Every class implements
 * Serializable, so the whole tree can pass through Java serialization as long as the runtime list
 * objects are serializable too. The header is read-only, while the three lists and every field of
 * their items have setters. A caller can therefore edit parts and subjects in place and replace
 * whole lists. All values are strings, which leaves any numeric handling to callers.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;
import java.util.List;

/**
 * Marking only the outer class would not be enough. Serialization walks every referenced object,
 * and a non-serializable DataBean or item would throw NotSerializableException.
 */
public class OrderDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.OrderInfoBean order_info;
        private List<DataBean.PartsBean> parts;
        /**
         * subject and other_sub share the SubjectBean type, so an item can move between them
         * without conversion.
         */
        private List<DataBean.SubjectBean> subject;
        private List<DataBean.SubjectBean> other_sub;

        public DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<DataBean.PartsBean> getParts() {
            return parts;
        }

        /**
         * Replaces the list reference itself; the previous list is neither copied nor merged.
         */
        public void setParts(List<DataBean.PartsBean> parts) {
            this.parts = parts;
        }

        public List<DataBean.SubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<DataBean.SubjectBean> subject) {
            this.subject = subject;
        }

        public List<DataBean.SubjectBean> getOther_sub() {
            return other_sub;
        }

        public void setOther_sub(List<DataBean.SubjectBean> other_sub) {
            this.other_sub = other_sub;
        }

        /**
         * Each setter overwrites one string without checks, so null or any text is accepted and
         * later parsing is where bad values surface.
         */
        public static class SubjectBean implements Serializable {
            private String sub_nature;
            private String hour;
            /**
             * fee and reality_fee are separate strings. A difference needs both parsed, e.g. "100"
             * and "80" give 20.0 through Double.parseDouble, and either being null throws.
             */
            private String fee;
            private String id;
            private String reality_fee;
            private String subject;
            private String subject_id;
            /**
             * A string here but an int in ConfirmPriceBean.SubBean and
             * EditSubPartsBean.SubjectBean, so copying into those needs Integer.parseInt.
             */
            private String sub_type;

            public String getSub_nature() {
                return sub_nature;
            }

            public void setSub_nature(String sub_nature) {
                this.sub_nature = sub_nature;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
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

            public void setId(String id) {
                this.id = id;
            }

            public String getReality_fee() {
                return reality_fee;
            }

            public void setReality_fee(String reality_fee) {
                this.reality_fee = reality_fee;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public String getSub_type() {
                return sub_type;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }
        }

        /**
         * Part lines carry a count and two fees as strings. A line total needs parsing, e.g. count
         * "3" and fee "25.5" give 3 × 25.5 = 76.5.
         */
        public static class PartsBean implements Serializable {
            private String id;
            private String count;
            private String fee;
            private String cname;
            private String reality_fee;
            private String parts_id;
            private String sub_nature;
            /**
             * Stored as text like every id here; nothing in this class checks it against the
             * subject lists.
             */
            private String order_subject_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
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

            public String getParts_id() {
                return parts_id;
            }

            public void setParts_id(String parts_id) {
                this.parts_id = parts_id;
            }

            public String getSub_nature() {
                return sub_nature;
            }

            public void setSub_nature(String sub_nature) {
                this.sub_nature = sub_nature;
            }

            public String getOrder_subject_id() {
                return order_subject_id;
            }

            public void setOrder_subject_id(String order_subject_id) {
                this.order_subject_id = order_subject_id;
            }
        }

        /**
         * Read-only order header with no setters, so its values stay exactly as filled.
         */
        public static class OrderInfoBean implements Serializable {
            private String car_number;
            private String price;
            private String status;
            /**
             * Named in upper case unlike its neighbors, so any mapping that matches field names
             * must use VIN.
             */
            private String VIN;
            private String brand_img;
            private String store_alias;
            private String mobile;
            private String description;
            private String ordercode;
            private String orderid;
            private String car_brand;
            private String car_type;
            private String user_store_code;
            private String car_id;
            private String user_store_id;
            private String create_time;
            private String engine_number;
            private String repairtype;
            private String seller;
            private String pay_time;
            private String pay_operator;
            /**
             * Kept as text like price. Comparing mileages needs parsing, since as strings "900"
             * sorts after "1200".
             */
            private String repair_mileage;

            public String getCar_number() {
                return car_number;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getVIN() {
                return VIN;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDescription() {
                return description;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getCar_brand() {
                return car_brand;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getUser_store_code() {
                return user_store_code;
            }

            public String getCar_id() {
                return car_id;
            }

            public String getUser_store_id() {
                return user_store_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public String getRepairtype() {
                return repairtype;
            }

            public String getSeller() {
                return seller;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_operator() {
                return pay_operator;
            }

            public String getRepair_mileage() {
                return repair_mileage;
            }
        }
    }
}
