/*
 * Holds a car-detail response: a code, a msg and a DataBean with the owner's basic info, insurance
 * and inspection dates, vehicle brand, type, spec and image fields, three string lists and the
 * car_id. Every scalar value is a String, including code, so success is checked as text, for
 * example "200".equals(getCode()), and dates stay unparsed. Getters return exactly what was set,
 * or null when nothing was.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class GetCarDetailBean {

    /**
     * code : 200
     * msg : 接口调用成功
     * data : {"msg_list":[],"consume_type":"家庭消费","sex":"先生","mobile":"00000000002","car_id":"019sdf-sdfsdf-sdfsdf-sdsdfsdf","last_subject":[],"store_alias":"2月20鸟","car_brand":"AC Cars","car_type":"AC Cars AC 1965","cars_spec":"1993款 1.6i 基本型","label":[]}
     */

    private String code;
    private String msg;
    /**
     * data is null when nothing was set, so getData().getCar_id() would then throw
     * NullPointerException; check getData() first.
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
     * Field names match the sample keys above, such as car_brand and cars_spec; fields that the
     * sample lacks, such as holder_name, car_number or the insurance dates, stay null for a
     * payload shaped like it.
     */
    public static class DataBean {
        /**
         * 基本信息
         */
        private String mobile;
        private String sex;
        private String holder_name;
        /**
         * sex and consume_type hold display text in the sample (先生, 家庭消费) rather than numeric
         * codes, so they can be shown as they are.
         */
        private String consume_type;

        private String car_number;
        private String plate_color;
        private String store_alias;

        /**
         * 保险相关
         */
        private String insurance_force;//交强险可投保日期
        /**
         * Together with insurance_force above, insurance_company, TCI_expire and VCI_expire have
         * the same names and String type as fields on CreateRepairBean, so each can be copied
         * across from getter to setter; valid_car_date has no counterpart there.
         */
        private String insurance_company;//承保公司名称
        private String TCI_expire;//车船税到期时间
        private String VCI_expire;//商业险到期时间
        private String valid_car_date;//车辆年检有效期

        /**
         * 车辆信息
         */
        private String car_brand;
        private String car_type;
        private String cars_spec;
        private String ordercode;
        private String business_img;
        private String force_img;
        private String brand_img;
        /**
         * In the sample, label, last_subject and msg_list are empty arrays; because the getters
         * return the stored list unchanged, callers must handle both an empty list and null when a
         * key is missing.
         */
        private List<String> label;
        private List<String> last_subject;
        private List<String> msg_list;

        /**
         * 车辆id
         */
        private String car_id;//车辆档案id

        /**
         * car_id is a String here, like the hyphenated id in the sample, while CreateRepairBean
         * keeps car_id as an int, so this value cannot be passed straight to setCar_id there.
         */
        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getStore_alias() {
            return store_alias;
        }

        public void setStore_alias(String store_alias) {
            this.store_alias = store_alias;
        }

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getInsurance_force() {
            return insurance_force;
        }

        public void setInsurance_force(String insurance_force) {
            this.insurance_force = insurance_force;
        }

        public String getInsurance_company() {
            return insurance_company;
        }

        public void setInsurance_company(String insurance_company) {
            this.insurance_company = insurance_company;
        }

        public String getTCI_expire() {
            return TCI_expire;
        }

        public void setTCI_expire(String TCI_expire) {
            this.TCI_expire = TCI_expire;
        }

        public String getVCI_expire() {
            return VCI_expire;
        }

        public void setVCI_expire(String VCI_expire) {
            this.VCI_expire = VCI_expire;
        }

        public String getValid_car_date() {
            return valid_car_date;
        }

        public void setValid_car_date(String valid_car_date) {
            this.valid_car_date = valid_car_date;
        }

        public String getHolder_name() {
            return holder_name;
        }

        public void setHolder_name(String holder_name) {
            this.holder_name = holder_name;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public void setPlate_color(String plate_color) {
            this.plate_color = plate_color;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getForce_img() {
            return force_img;
        }

        public void setForce_img(String force_img) {
            this.force_img = force_img;
        }

        public String getBusiness_img() {
            return business_img;
        }

        public void setBusiness_img(String business_img) {
            this.business_img = business_img;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getCar_brand() {
            return car_brand;
        }

        public void setCar_brand(String car_brand) {
            this.car_brand = car_brand;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCars_spec() {
            return cars_spec;
        }

        public void setCars_spec(String cars_spec) {
            this.cars_spec = cars_spec;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<String> getLast_subject() {
            return last_subject;
        }

        public void setLast_subject(List<String> last_subject) {
            this.last_subject = last_subject;
        }

        public List<String> getMsg_list() {
            return msg_list;
        }

        public void setMsg_list(List<String> msg_list) {
            this.msg_list = msg_list;
        }
    }
}
