/*
 * Mirrors the JSON body of the return-detail reply so Gson can fill it: a top-level code, msg and
 * data object, where data holds one purchase_info record and a list of supplier_info records, each
 * with its own list of purchase_parts_info items. A default Gson, as AuditDetailsFragment uses,
 * matches JSON keys to these field names exactly as written, so renaming a field silently stops it
 * being filled. Every value except three int fields is a String, so prices, counts and times
 * arrive as text and are never parsed here. Absent keys leave Strings and lists null and ints 0,
 * and extra keys are ignored.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.alesreturn.bean;

import java.util.List;

public class SalesDetailsBean {

    /**
     * code is kept as a String; AuditDetailsFragment checks the same value through JSONObject
     * before Gson runs, not through this getter.
     */
    private String code;
    /**
     * msg is what the fragment toasts when code is not "200", but it reads it from the JSONObject,
     * not from this field.
     */
    private String msg;
    /**
     * data is null when the key is absent or JSON null; parseDetail reaches every displayed value
     * through it.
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
     * Declared static, so Gson can construct it with no enclosing SalesDetailsBean instance; the
     * same holds for the three nested classes below.
     */
    public static class DataBean {

        /**
         * A single object rather than a list: the fragment fills its summary text views from this
         * one record.
         */
        private PurchaseInfoBean purchase_info;
        /**
         * Gson builds this List as an ArrayList; an empty JSON array gives an empty list and a
         * missing key gives null, and the fragment hands it to the adapter unchanged.
         */
        private List<SupplierInfoBean> supplier_info;

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        public void setPurchase_info(PurchaseInfoBean purchase_info) {
            this.purchase_info = purchase_info;
        }

        public List<SupplierInfoBean> getSupplier_info() {
            return supplier_info;
        }

        public void setSupplier_info(List<SupplierInfoBean> supplier_info) {
            this.supplier_info = supplier_info;
        }

        /**
         * Holds the return order's header values; parseDetail reads six of them: closing_price,
         * reason, num, return_price, to_audit_time and returncode.
         */
        public static class PurchaseInfoBean {

            /**
             * id and returncode are separate values; the fragment shows returncode, and its
             * requests are keyed by a returncode parameter.
             */
            private String id;
            private String returncode;
            private String status;
            /**
             * These five time fields are plain Strings with no parsing here; only to_audit_time is
             * displayed by the fragment, as raw text.
             */
            private String to_audit_time;
            private String auditing_time;
            private String audited_time;
            private String return_time;
            private String close_time;
            /**
             * These are the only int fields in the bean, so a missing key or JSON null leaves 0
             * rather than null, and a non-numeric value makes Gson throw JsonSyntaxException,
             * which skips the JSONException catch in parseDetail and reaches the error state in
             * loadReturnDetail.
             */
            private int end_time;
            private int end_time_day;
            private int end_time_hour;
            private String reason;
            private String supplier_id;
            private String supplier_code;
            private String operator_id;
            /**
             * Both prices are text; the fragment prefixes each with "¥" instead of formatting a
             * number, so closing_price "99.9" shows as ¥99.9.
             */
            private String return_price;
            private String closing_price;
            /**
             * return_info and distribution_info are typed String, so Gson accepts a JSON string,
             * number or boolean there but throws on a JSON object or array.
             */
            private String return_info;
            /**
             * Keeping num a String matters because it goes straight into TextView.setText, where
             * an int would be looked up as a resource id instead of shown.
             */
            private String num;
            private String purchase_code;
            private String remark;
            /**
             * sname, sphone, link_name and mobile repeat contact keys also found on
             * SupplierInfoBean; parseDetail reads none of them.
             */
            private String sname;
            private String sphone;
            private String link_name;
            private String mobile;
            private String distribution_info;
            private String supplier_zid;
            private String supplier_avatar;
            /**
             * end_return_time is a String while end_time is an int, so comparing the two needs
             * parsing first.
             */
            private String end_return_time;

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

            public String getSupplier_code() {
                return supplier_code;
            }

            public void setSupplier_code(String supplier_code) {
                this.supplier_code = supplier_code;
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getSphone() {
                return sphone;
            }

            public void setSphone(String sphone) {
                this.sphone = sphone;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDistribution_info() {
                return distribution_info;
            }

            public void setDistribution_info(String distribution_info) {
                this.distribution_info = distribution_info;
            }

            public String getSupplier_zid() {
                return supplier_zid;
            }

            public void setSupplier_zid(String supplier_zid) {
                this.supplier_zid = supplier_zid;
            }

            public String getSupplier_avatar() {
                return supplier_avatar;
            }

            public void setSupplier_avatar(String supplier_avatar) {
                this.supplier_avatar = supplier_avatar;
            }

            public String getEnd_return_time() {
                return end_return_time;
            }

            public void setEnd_return_time(String end_return_time) {
                this.end_return_time = end_return_time;
            }

            /**
             * Getter order has no effect on Gson, which binds by field name, so these int
             * accessors sitting apart from their fields change nothing.
             */
            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public int getEnd_time_day() {
                return end_time_day;
            }

            public void setEnd_time_day(int end_time_day) {
                this.end_time_day = end_time_day;
            }

            public int getEnd_time_hour() {
                return end_time_hour;
            }

            public void setEnd_time_hour(int end_time_hour) {
                this.end_time_hour = end_time_hour;
            }
        }

        /**
         * One entry per supplier in data.supplier_info; the adapter receives the whole list, each
         * entry carrying its own parts list.
         */
        public static class SupplierInfoBean {

            private String id;
            private String sname;
            private String sphone;
            private String mobile;
            private String link_name;
            private String address;
            private String supplier_logo;
            /**
             * Nested list of part lines for this supplier: null when the key is absent, empty for
             * a JSON [].
             */
            private List<PurchasePartsInfoBean> purchase_parts_info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getSphone() {
                return sphone;
            }

            public void setSphone(String sphone) {
                this.sphone = sphone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLink_name() {
                return link_name;
            }

            public void setLink_name(String link_name) {
                this.link_name = link_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public void setSupplier_logo(String supplier_logo) {
                this.supplier_logo = supplier_logo;
            }

            public List<PurchasePartsInfoBean> getPurchase_parts_info() {
                return purchase_parts_info;
            }

            public void setPurchase_parts_info(List<PurchasePartsInfoBean> purchase_parts_info) {
                this.purchase_parts_info = purchase_parts_info;
            }

            /**
             * One returned part line under a supplier; all eleven fields are Strings, including
             * the prices and return_num, so any total must parse them first and nothing in this
             * class computes one.
             */
            public static class PurchasePartsInfoBean {

                private String name;
                private String oe;
                private String brand;
                private String quality;
                private String buy_parts_id;
                /**
                 * original_price, tax_price, reduce_price and return_price are stored separately
                 * as sent; none is derived from another here.
                 */
                private String original_price;
                private String return_num;
                private String tax_price;
                private String reduce_price;
                /**
                 * This return_price belongs to one part line and is distinct from
                 * PurchaseInfoBean.return_price, which the fragment shows in priceValues.
                 */
                private String return_price;
                private String image_info;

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

                /**
                 * Like every setter in this file, it stores the value as given, null included,
                 * with no trimming or checks.
                 */
                public void setQuality(String quality) {
                    this.quality = quality;
                }
            }
        }
    }
}
