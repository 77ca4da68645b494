/*
 * Holds a renewal-details reply as a tree of plain holders. The outer object carries the code, msg
 * and server_time envelope. DataBean groups the car (CarInfoBean), its owner (OwnerBean) and the
 * last policy (LastInsInfoBean), which in turn holds a SourceBean and a list of InsuranceInfoBean
 * lines. Each method reads or writes one field, so there is no call order to keep and no state
 * shared beyond the references each holder keeps. Every leaf value except server_time is a String,
 * so dates, counts and amounts reach callers as text that they must parse themselves.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

/**
 * Field names keep the snake_case form of the reply keys. A mapper that matches by name would
 * leave a renamed field at its default: null, or 0 for server_time.
 */
public class RenewalDetailsBean {

    /**
     * code and msg stay null if the reply lacks them, so compare with the literal on the left to
     * avoid a NullPointerException.
     */
    private String code;
    private String msg;
    private DataBean data;
    /**
     * Unlike the text fields, this is an int, so when absent it reads as 0, which callers cannot
     * tell apart from a real zero.
     */
    private int server_time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * Any of the three nested holders is null when its key is missing, so check each one before
     * reading through it.
     */
    public static class DataBean {

        private CarInfoBean car_info;
        /**
         * is_quote and status are kept as raw text with no check on their values, so any string,
         * including null, can arrive.
         */
        private String is_quote;
        private String status;
        private OwnerBean owner;
        private LastInsInfoBean last_ins_info;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        public String getIs_quote() {
            return is_quote;
        }

        public void setIs_quote(String is_quote) {
            this.is_quote = is_quote;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public LastInsInfoBean getLast_ins_info() {
            return last_ins_info;
        }

        public void setLast_ins_info(LastInsInfoBean last_ins_info) {
            this.last_ins_info = last_ins_info;
        }

        /**
         * The owner's name, id type, id number and mobile are optional text, stored without any
         * format check.
         */
        public static class OwnerBean {

            private String name;
            private String id_type;
            private String id_num;
            private String mobile;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId_type() {
                return id_type;
            }

            public void setId_type(String id_type) {
                this.id_type = id_type;
            }

            public String getId_num() {
                return id_num;
            }

            public void setId_num(String id_num) {
                this.id_num = id_num;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

        }

        /**
         * The car's identifiers are stored as sent; nothing here validates or normalises them.
         */
        public static class CarInfoBean {

            private String car_number;
            private String engine_number;
            private String model_name;
            /**
             * register_date stays a String, so any date handling means parsing it, and the caller
             * must cope with a null or differently formatted value.
             */
            private String register_date;
            private String vin;

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getEngine_number() {
                return engine_number;
            }

            public void setEngine_number(String engine_number) {
                this.engine_number = engine_number;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getRegister_date() {
                return register_date;
            }

            public void setRegister_date(String register_date) {
                this.register_date = register_date;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

        }

        /**
         * business_* and force_* are two parallel sets of a number and an expiry date. They sit
         * beside the diff_day count, the source and the cover lines, and none is derived from
         * another.
         */
        public static class LastInsInfoBean {

            private String business_expire_date;
            private String business_no;
            /**
             * diff_day is text: Integer.parseInt turns "12" into 12, but throws
             * NumberFormatException on null or "12 days".
             */
            private String diff_day;
            private String force_expire_date;
            private String force_no;
            private SourceBean source;
            /**
             * One entry per cover line. The list may be null or empty, so loop over it only after
             * a null check.
             */
            private List<InsuranceInfoBean> insurance_info;

            public String getBusiness_expire_date() {
                return business_expire_date;
            }

            public void setBusiness_expire_date(String business_expire_date) {
                this.business_expire_date = business_expire_date;
            }

            public String getBusiness_no() {
                return business_no;
            }

            public void setBusiness_no(String business_no) {
                this.business_no = business_no;
            }

            public String getDiff_day() {
                return diff_day;
            }

            public void setDiff_day(String diff_day) {
                this.diff_day = diff_day;
            }

            public String getForce_expire_date() {
                return force_expire_date;
            }

            public void setForce_expire_date(String force_expire_date) {
                this.force_expire_date = force_expire_date;
            }

            public String getForce_no() {
                return force_no;
            }

            public void setForce_no(String force_no) {
                this.force_no = force_no;
            }

            public SourceBean getSource() {
                return source;
            }

            public void setSource(SourceBean source) {
                this.source = source;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller's edits change this bean's
             * contents too.
             */
            public List<InsuranceInfoBean> getInsurance_info() {
                return insurance_info;
            }

            public void setInsurance_info(List<InsuranceInfoBean> insurance_info) {
                this.insurance_info = insurance_info;
            }

            /**
             * One cover line, holding its name, its amount as text and the is_bjm marker, also as
             * text.
             */
            public static class InsuranceInfoBean {

                private String amount;
                /**
                 * is_bjm is a String rather than a boolean, so test it by comparing text; a null
                 * value matches nothing.
                 */
                private String is_bjm;
                private String name;

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getIs_bjm() {
                    return is_bjm;
                }

                public void setIs_bjm(String is_bjm) {
                    this.is_bjm = is_bjm;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

            /**
             * Pairs a source name with an image reference string; both are passed on unchanged.
             */
            public static class SourceBean {

                private String source_name;
                private String source_img;

                public String getSource_name() {
                    return source_name;
                }

                public void setSource_name(String source_name) {
                    this.source_name = source_name;
                }

                public String getSource_img() {
                    return source_img;
                }

                public void setSource_img(String source_img) {
                    this.source_img = source_img;
                }

            }
        }
    }
}
