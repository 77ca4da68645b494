/*
 * Wraps a response of a code, a message and one DataBean holding a person's details: a main group
 * of fields and a parallel group prefixed send_, plus is_unit and a unit name. The top-level
 * fields start null, while every DataBean field has a default, so a fresh DataBean returns no
 * nulls from its getters until a setter stores null. Every value, flags included, is a string, so
 * callers compare text rather than numbers or booleans.
 */
package com.garviro.plus.project.boss.bean.otherbean;

public class CustomerBean {

    /**
     * code : 1
     * msg : success
     */
    private String code;
    private String msg;
    /**
     * Null until set, so getData() must be checked before reading any detail field from it.
     */
    private DataBean data;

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

    /**
     * All fields default to non-null strings, so a DataBean built here and filled only in part
     * still returns text from each getter. Each setter stores its argument as given, with no
     * trimming, validation or null guard, and setting a main field never touches its send_
     * counterpart.
     */
    public static class DataBean {
        /**
         * user_id : 114
         * ordercode :
         * mobile :
         * store_alias :
         * id_card :
         * send_name :
         * sex : 男
         * send_mobile :
         * send_sex :
         * send_id_card :
         * address :
         * send_addr :
         * country :
         * send_country :
         * drive_issue :
         * send_issue :
         * drive_type :
         * send_drive_type :
         * drive_expire_start :
         * send_drive_expire_start :
         * drive_expire_end :
         * send_drive_expire_end :
         * nation :
         * birthday :
         * send_nation :
         * send_birth :
         * is_unit : 1
         * unit_full_name :
         * img :
         * fetch :
         */
        private String user_id = "";
        /**
         * Empty-string defaults apply to every field in this class except sex, send_sex and
         * is_unit, which start with non-empty values.
         */
        private String ordercode = "";
        private String mobile = "";
        private String store_alias = "";
        private String id_card = "";
        private String send_name = "";
        /**
         * Both sex and send_sex start as 男, so a record where no sex was ever set still reports
         * one rather than an empty string.
         */
        private String sex = "男";
        private String send_mobile = "";
        private String send_sex = "男";
        private String send_id_card = "";
        private String address = "";
        private String send_addr = "";

        /**
         * From here down, each main field has a send_ twin; birthday pairs with send_birth despite
         * the different name.
         */
        private String country = "";
        private String send_country = "";
        private String drive_issue = "";
        private String send_issue = "";
        private String drive_type = "";
        private String send_drive_type = "";
        private String drive_expire_start = "";
        private String send_drive_expire_start = "";
        private String drive_expire_end = "";
        private String send_drive_expire_end = "";
        private String nation = "";
        private String send_nation = "";
        private String birthday = "";
        private String send_birth = "";
        /**
         * Defaults to "0", not the 1 shown in the sample above; read as text, so any check must
         * compare strings.
         */
        private String is_unit = "0";
        /**
         * Nothing ties this to is_unit, so a unit name can be set while is_unit stays "0", or the
         * reverse.
         */
        private String unit_full_name = "";

        /**
         * The accessors below come in no set order relative to the fields; each is a plain
         * pass-through of one field.
         */
        public String getUnit_full_name() {
            return unit_full_name;
        }

        public void setUnit_full_name(String unit_full_name) {
            this.unit_full_name = unit_full_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSend_mobile() {
            return send_mobile;
        }

        public void setSend_mobile(String send_mobile) {
            this.send_mobile = send_mobile;
        }

        public String getSend_name() {
            return send_name;
        }

        public void setSend_name(String send_name) {
            this.send_name = send_name;
        }

        public String getSend_id_card() {
            return send_id_card;
        }

        public void setSend_id_card(String send_id_card) {
            this.send_id_card = send_id_card;
        }

        public String getIs_unit() {
            return is_unit;
        }

        /**
         * Accepts any string, including values other than "0" and "1" and null; no check is made
         * here.
         */
        public void setIs_unit(String is_unit) {
            this.is_unit = is_unit;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public void setStore_alias(String store_alias) {
            this.store_alias = store_alias;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Replaces the 男 default with whatever is passed, so passing null or "" clears the
         * default.
         */
        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Stored as free text; no date format is checked, and the default is an empty string.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSend_sex() {
            return send_sex;
        }

        /**
         * Independent of setSex: changing one leaves the other's value, or its 男 default, in
         * place.
         */
        public void setSend_sex(String send_sex) {
            this.send_sex = send_sex;
        }

        public String getSend_nation() {
            return send_nation;
        }

        public void setSend_nation(String send_nation) {
            this.send_nation = send_nation;
        }

        public String getSend_birth() {
            return send_birth;
        }

        /**
         * Twin of setBirthday for the send_ group; both take free text.
         */
        public void setSend_birth(String send_birth) {
            this.send_birth = send_birth;
        }

        public String getSend_addr() {
            return send_addr;
        }

        public void setSend_addr(String send_addr) {
            this.send_addr = send_addr;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getDrive_issue() {
            return drive_issue;
        }

        public void setDrive_issue(String drive_issue) {
            this.drive_issue = drive_issue;
        }

        public String getDrive_type() {
            return drive_type;
        }

        public void setDrive_type(String drive_type) {
            this.drive_type = drive_type;
        }

        public String getDrive_expire_start() {
            return drive_expire_start;
        }

        /**
         * The expiry start and end values are separate strings; nothing checks that start comes
         * before end.
         */
        public void setDrive_expire_start(String drive_expire_start) {
            this.drive_expire_start = drive_expire_start;
        }

        public String getDrive_expire_end() {
            return drive_expire_end;
        }

        public void setDrive_expire_end(String drive_expire_end) {
            this.drive_expire_end = drive_expire_end;
        }

        public String getSend_country() {
            return send_country;
        }

        public void setSend_country(String send_country) {
            this.send_country = send_country;
        }

        public String getSend_issue() {
            return send_issue;
        }

        public void setSend_issue(String send_issue) {
            this.send_issue = send_issue;
        }

        public String getSend_drive_type() {
            return send_drive_type;
        }

        public void setSend_drive_type(String send_drive_type) {
            this.send_drive_type = send_drive_type;
        }

        public String getSend_drive_expire_start() {
            return send_drive_expire_start;
        }

        public void setSend_drive_expire_start(String send_drive_expire_start) {
            this.send_drive_expire_start = send_drive_expire_start;
        }

        public String getSend_drive_expire_end() {
            return send_drive_expire_end;
        }

        /**
         * Last send_ setter; like the rest it stores the string as given, so a null argument
         * replaces the empty default and later getters return null.
         */
        public void setSend_drive_expire_end(String send_drive_expire_end) {
            this.send_drive_expire_end = send_drive_expire_end;
        }
    }
}
