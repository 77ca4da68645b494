/*
 * Describes one purchase request. The top level holds supplier, staff, shipping, payment, vehicle,
 * receiving and invoice details, plus a list of PurchasePartsBean line items. Every member is a
 * stored value with a plain getter and setter. Nothing computes totals, applies tax or checks that
 * a line item's supplier_id matches the order's. Field declarations are interleaved with the
 * accessors, which Java permits, so the full field list is spread through the class rather than
 * grouped at the top.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.util.List;

/**
 * Neither this class nor PurchasePartsBean implements Serializable, so they cannot go through Java
 * object serialization unchanged.
 */
public class PurchseBean {

    //    储存 选中的 厂家id
    private String supplier_id;  //供应商ID
    private String staff_id;  //员工 ID
    private String express; //快递
    /**
     * freight_price is a String while tax_rate is an int, so any cost calculation must first parse
     * the text fields and cope with null or non-numeric values.
     */
    private String freight_price;//运费
    private String pay_method;//付款方式
    private String inquiry_code;//订单编号

    public String getInquiry_code() {
        return inquiry_code;
    }

    public void setInquiry_code(String inquiry_code) {
        this.inquiry_code = inquiry_code;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * tax_rate is declared further down; an unset rate reads 0, which cannot be told apart from an
     * explicit zero.
     */
    public int getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(int tax_rate) {
        this.tax_rate = tax_rate;
    }

    private String vin;
    private String license_number;//车牌号
    private String car_brand; //车品牌
    private String car_type;
    private String cars_spec;
    private String receive_info;//收货信息

    public String getInvoice_info() {
        return invoice_info;
    }

    public void setInvoice_info(String invoice_info) {
        this.invoice_info = invoice_info;
    }

    private String invoice_info;//发票信息
    private int tax_rate;//税率

    /**
     * Both price-reduction fields are free text, and no method here applies either of them to any
     * price.
     */
    private String reduce_price_policy;//优惠政策
    private String reduce_price_type; //抺零
    private String supplier_code;


    /**
     * getPurchase_parts returns the same list object passed to setPurchase_parts, not a copy, so
     * edits through either reference are seen by both; the list is null until set.
     */
    private List<PurchasePartsBean> purchase_parts;
    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getSupplier_code() {
        return supplier_code;
    }

    public void setSupplier_code(String supplier_code) {
        this.supplier_code = supplier_code;
    }

    public String getReceive_info() {
        return receive_info;
    }

    public void setReceive_info(String receive_info) {
        this.receive_info = receive_info;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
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

    public String getReduce_price_policy() {
        return reduce_price_policy;
    }

    public void setReduce_price_policy(String reduce_price_policy) {
        this.reduce_price_policy = reduce_price_policy;
    }

    public String getReduce_price_type() {
        return reduce_price_type;
    }

    public void setReduce_price_type(String reduce_price_type) {
        this.reduce_price_type = reduce_price_type;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public List<PurchasePartsBean> getPurchase_parts() {
        return purchase_parts;
    }

    public void setPurchase_parts(List<PurchasePartsBean> purchase_parts) {
        this.purchase_parts = purchase_parts;
    }

    /**
     * Line items hold their own supplier_id, independent of the outer one, so one order object can
     * carry items whose supplier differs from the order's; keeping them aligned is left to the
     * code that fills them.
     */
    public  static class PurchasePartsBean{

        /**
         * buy_num and original_price are Strings, so quantity times price needs parsing: buy_num
         * "2" and original_price "15" must become 2 and 15 before they give 30.
         */
        private String buy_num;
        private String eq_parts_id;
        private String name; //配件 名称
        private String image_info;
        private String original_price; //原价
        private String supplier_id; //厂家Id
        private String remark; //备注 维修/保养
        private String oe;//oe码
        private String brand;//品牌
        private String quality;//品质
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

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getEq_parts_id() {
            return eq_parts_id;
        }

        public void setEq_parts_id(String eq_parts_id) {
            this.eq_parts_id = eq_parts_id;
        }

        public String getImage_info() {
            return image_info;
        }

        public void setImage_info(String image_info) {
            this.image_info = image_info;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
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

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
