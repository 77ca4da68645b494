/*
 * Mutable record of 24 fields, each with a plain getter and setter and no checks, passed around as
 * an event object. Only the default constructor exists, so every String field starts null and code
 * starts at 0 until a setter runs. A reader therefore cannot tell an unset code from one set to 0.
 * Apart from code, every value is held as text, leaving parsing and validation to whoever reads
 * it.
 */
package com.garviro.plus.project.boss.bean.eventbusbean;

public class EventBusPartsSelectBean {
    /**
     * id and inquiry_parts_id are independent strings; nothing in this class links or checks them
     * against each other.
     */
    private String id;
    private String inquiry_parts_id;
    /**
     * The only numeric field. It is primitive, so it reads 0 when never set.
     */
    private int code;
    /**
     * Held as text, so a value such as "2" must be parsed before it can be counted; a non-numeric
     * string is stored as is.
     */
    private String num;
    /**
     * Also text, with no format or scale enforced.
     */
    private String price;
    private String supplier_id;
    /**
     * A String rather than a boolean, so the caller decides which values mean true.
     */
    private String is_common;
    private String mobile;
    private String supplier_name;
    private String quote_code;
    private String cash_type;
    private String return_policy;
    private String supplier_code;
    private String supplier_avatar;
    private String remark;
    private String quality;
    private String image;
    private String name;
    private String new_quote;
    private String oe;
    /**
     * Stored as text in whatever form the setter received it.
     */
    private String quote_time;
    private String status;
    private String brand;
    /**
     * A String, and unrelated in this class to the int field code.
     */
    private String i_code;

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

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getNum() {
        return num;
    }

    /**
     * Stores the reference as given; passing null clears the field.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getIs_common() {
        return is_common;
    }

    public void setIs_common(String is_common) {
        this.is_common = is_common;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNew_quote() {
        return new_quote;
    }

    public void setNew_quote(String new_quote) {
        this.new_quote = new_quote;
    }

    public String getOe() {
        return oe;
    }

    public void setOe(String oe) {
        this.oe = oe;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getI_code() {
        return i_code;
    }

    public void setI_code(String i_code) {
        this.i_code = i_code;
    }
}
