/*
 * Models a response made of a String code, a String msg and a nested DataBean. DataBean groups one
 * PurchaseInfoBean header, an untyped supplier_info list and a list of PurchasePartsInfoBean rows.
 * Every class here is plain state with getters and setters and no validation, so values leave
 * exactly as they were stored. Field names are in snake case; a mapper that binds keys to field
 * names, as Gson does by default, would leave a renamed field null.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import java.util.List;

public class ReturnSalesBean {

    /**
     * Kept as a String, not a number, so a check for a value such as "200" has to compare text, as
     * AllFragment does with TextUtils.equals on the responses it parses.
     */
    private String code;
    private String msg;
    /**
     * Null until set, and getData returns it unchanged, so callers must check for null before
     * reaching into purchase_info or the lists.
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

    public static class DataBean {

        private PurchaseInfoBean purchase_info;
        /**
         * Declared as List<?> with no element type, so a reflection-based parser such as Gson has
         * no class to build and fills it with its own generic values such as maps, strings and
         * numbers; readers must inspect or cast each element.
         */
        private List<?> supplier_info;
        /**
         * One entry per returned part; it stays null if never set.
         */
        private List<PurchasePartsInfoBean> purchase_parts_info;

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        public void setPurchase_info(PurchaseInfoBean purchase_info) {
            this.purchase_info = purchase_info;
        }

        public List<?> getSupplier_info() {
            return supplier_info;
        }

        public void setSupplier_info(List<?> supplier_info) {
            this.supplier_info = supplier_info;
        }

        public List<PurchasePartsInfoBean> getPurchase_parts_info() {
            return purchase_parts_info;
        }

        public void setPurchase_parts_info(List<PurchasePartsInfoBean> purchase_parts_info) {
            this.purchase_parts_info = purchase_parts_info;
        }

        /**
         * Header of a single return: identifiers, a status, String timestamps, prices and a count.
         * No field is parsed or checked, so callers that convert times or prices must handle null,
         * empty and malformed text themselves.
         */
        public static class PurchaseInfoBean {

            private String id;
            private String returncode;
            /**
             * Status is plain text; no set of allowed values is enforced here.
             */
            private String status;
            /**
             * The five time fields are raw strings with no format enforced, so ordering or
             * comparing them needs parsing first.
             */
            private String to_audit_time;
            private String auditing_time;
            private String audited_time;
            private String return_time;
            private String close_time;
            private String reason;
            private String supplier_id;
            private String operator_id;
            /**
             * Both prices are Strings, so arithmetic needs a parse such as new BigDecimal(value),
             * which throws NumberFormatException on empty or non-numeric text.
             */
            private String return_price;
            private String closing_price;
            private String return_info;
            private String num;
            /**
             * Stored apart from id and returncode; nothing here links or checks these identifiers
             * against each other.
             */
            private String purchase_code;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReturncode() {
                return returncode;
            }

            public void setReturncode(String returncode) {
                this.returncode = returncode;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTo_audit_time() {
                return to_audit_time;
            }

            public void setTo_audit_time(String to_audit_time) {
                this.to_audit_time = to_audit_time;
            }

            public String getAuditing_time() {
                return auditing_time;
            }

            public void setAuditing_time(String auditing_time) {
                this.auditing_time = auditing_time;
            }

            public String getAudited_time() {
                return audited_time;
            }

            public void setAudited_time(String audited_time) {
                this.audited_time = audited_time;
            }

            public String getReturn_time() {
                return return_time;
            }

            public void setReturn_time(String return_time) {
                this.return_time = return_time;
            }

            public String getClose_time() {
                return close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getOperator_id() {
                return operator_id;
            }

            public void setOperator_id(String operator_id) {
                this.operator_id = operator_id;
            }

            public String getReturn_price() {
                return return_price;
            }

            public void setReturn_price(String return_price) {
                this.return_price = return_price;
            }

            public String getClosing_price() {
                return closing_price;
            }

            public void setClosing_price(String closing_price) {
                this.closing_price = closing_price;
            }

            public String getReturn_info() {
                return return_info;
            }

            public void setReturn_info(String return_info) {
                this.return_info = return_info;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPurchase_code() {
                return purchase_code;
            }

            public void setPurchase_code(String purchase_code) {
                this.purchase_code = purchase_code;
            }
        }

        /**
         * One returned part. Its return_price is separate from the PurchaseInfoBean field of the
         * same name, so the part's price and the whole return's price are stored independently and
         * nothing here keeps them consistent.
         */
        public static class PurchasePartsInfoBean {

            private String buy_parts_id;
            /**
             * A single String, not a list; any structure inside it is left to the reader.
             */
            private String image_info;
            private String name;
            /**
             * original_price, tax_price, return_price and reduce_price are all text and need
             * parsing before arithmetic; none is derived from another here.
             */
            private String original_price;
            private String oe;
            private String brand;
            private String tax_price;
            private String return_price;
            private String quality;
            private String reduce_price;
            /**
             * Also text, so a quantity-times-price total needs both values parsed first.
             */
            private String return_num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBuy_parts_id() {
                return buy_parts_id;
            }

            public void setBuy_parts_id(String buy_parts_id) {
                this.buy_parts_id = buy_parts_id;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getTax_price() {
                return tax_price;
            }

            public void setTax_price(String tax_price) {
                this.tax_price = tax_price;
            }

            public String getImage_info() {
                return image_info;
            }

            public void setImage_info(String image_info) {
                this.image_info = image_info;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public void setReduce_price(String reduce_price) {
                this.reduce_price = reduce_price;
            }

            public String getReturn_num() {
                return return_num;
            }

            public void setReturn_num(String return_num) {
                this.return_num = return_num;
            }

            public String getReturn_price() {
                return return_price;
            }

            public void setReturn_price(String return_price) {
                this.return_price = return_price;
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
}
