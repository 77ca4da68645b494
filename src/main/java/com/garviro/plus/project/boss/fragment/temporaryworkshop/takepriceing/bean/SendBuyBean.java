/*
 * Collects the parts a user picked from quotes into one object: car details at the top, then a
 * list of SendSuppliersBean, each holding its own list of SendPartsBean rows. A caller builds it
 * with the constructor and the setters. Its supplier and part fields mirror those of
 * TakeAccPriceBean's rows by name, and since nothing here converts between them, any copying is
 * done field by field. Every list is declared as ArrayList and every class as Serializable, which
 * together keep the whole tree writable by Java serialization.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** The parts picked from the quotes, grouped by supplier, handed to SureTakeBuyFragment in a Bundle. */
public class SendBuyBean implements Serializable {
    private String vin;
    private String car_number;
    private String car_brand;
    private String car_type;
    private String cars_spec;
    /**
     * Declared as ArrayList rather than List because ArrayList is Serializable, so the field's
     * type itself guarantees the list can be written; a List-typed field could hold an
     * unserializable implementation. It has no setter, and the constructor stores the reference it
     * is given, not a copy, so later changes to that list by its owner show here too.
     */
    private ArrayList<SendSuppliersBean> sendSupplierList;

    /**
     * Six arguments, five of them Strings in the order vin, car_number, car_brand, car_type,
     * cars_spec. Swapping two of them compiles without complaint and only shows up later as wrong
     * text.
     */
    public SendBuyBean(String vin, String car_number, String car_brand, String car_type, String cars_spec, ArrayList<SendSuppliersBean> sendSupplierList) {
        this.vin = vin;
        this.car_number = car_number;
        this.car_brand = car_brand;
        this.car_type = car_type;
        this.cars_spec = cars_spec;
        this.sendSupplierList = sendSupplierList;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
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

    public ArrayList<SendSuppliersBean> getSendSupplierList() {
        return sendSupplierList;
    }

    /**
     * Has only the implicit no-argument constructor, so each field starts null and is set one by
     * one. A row left without setSendPartsBeans returns null, not an empty list, from
     * getSendPartsBeans.
     */
    public static class SendSuppliersBean implements Serializable {
        private String supplier_id;
        private String supplier_name;
        private String supplier_code;
        private String supplier_avatar;
        private String mobile;
        private String is_common;
        /**
         * quote_code appears both here and on each SendPartsBean; the two are separate fields, and
         * nothing keeps them equal.
         */
        private String quote_code;
        private String cash_type;
        private String return_policy;
        /**
         * Also an ArrayList, for the same serialization reason as sendSupplierList;
         * setSendPartsBeans stores the given list itself.
         */
        private ArrayList<SendPartsBean> sendPartsBeans;

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_code() {
            return supplier_code;
        }

        public void setSupplier_code(String supplier_code) {
            this.supplier_code = supplier_code;
        }

        public String getSupplier_avatar() {
            return supplier_avatar;
        }

        public void setSupplier_avatar(String supplier_avatar) {
            this.supplier_avatar = supplier_avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIs_common() {
            return is_common;
        }

        public void setIs_common(String is_common) {
            this.is_common = is_common;
        }

        public String getQuote_code() {
            return quote_code;
        }

        public void setQuote_code(String quote_code) {
            this.quote_code = quote_code;
        }

        public String getCash_type() {
            return cash_type;
        }

        public void setCash_type(String cash_type) {
            this.cash_type = cash_type;
        }

        public String getReturn_policy() {
            return return_policy;
        }

        public void setReturn_policy(String return_policy) {
            this.return_policy = return_policy;
        }

        public ArrayList<SendPartsBean> getSendPartsBeans() {
            return sendPartsBeans;
        }

        public void setSendPartsBeans(ArrayList<SendPartsBean> sendPartsBeans) {
            this.sendPartsBeans = sendPartsBeans;
        }
    }

    /**
     * Nested directly in SendBuyBean, not in SendSuppliersBean, so code refers to it as
     * SendBuyBean.SendPartsBean. It holds every field of TakeAccPriceBean's QuotedPartsBean plus
     * remark and quality.
     */
    public static class SendPartsBean implements Serializable {
        private String id;
        private String inquiry_parts_id;
        private String i_code;
        private String supplier_id;
        private String name;
        private String oe;
        private String brand;
        /**
         * price and num are text, so a line total needs both parsed: "35.5" and "2" give 71.0. A
         * null num makes the parse fail.
         */
        private String price;
        private String num;
        private String image;
        private String new_quote;
        private String quote_code;
        private String quote_time;
        private String status;
        private String remark;
        private String quality;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInquiry_parts_id() {
            return inquiry_parts_id;
        }

        public void setInquiry_parts_id(String inquiry_parts_id) {
            this.inquiry_parts_id = inquiry_parts_id;
        }

        public String getI_code() {
            return i_code;
        }

        public void setI_code(String i_code) {
            this.i_code = i_code;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOe() {
            return oe;
        }

        public void setOe(String oe) {
            this.oe = oe;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNew_quote() {
            return new_quote;
        }

        public void setNew_quote(String new_quote) {
            this.new_quote = new_quote;
        }

        public String getQuote_code() {
            return quote_code;
        }

        public void setQuote_code(String quote_code) {
            this.quote_code = quote_code;
        }

        public String getQuote_time() {
            return quote_time;
        }

        public void setQuote_time(String quote_time) {
            this.quote_time = quote_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
