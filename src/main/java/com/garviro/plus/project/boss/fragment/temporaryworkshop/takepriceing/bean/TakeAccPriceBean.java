/*
 * Holds one inquiry reply twice over. After the car details and counts, the same quotes appear
 * once grouped by supplier (supplier_list, each SupplierListBean holding its quoted and not-quoted
 * parts) and once grouped by part (parts_list, each PartsListBean holding one SuppliersBean per
 * supplier that quoted it). Nothing in these classes links the two views, and a row in one holds
 * no reference to its counterpart in the other. Most values are Strings; only quoting_num,
 * quoted_num and SupplierListBean.new_quote are ints.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** An inquiry with its quotes, by supplier and by part, read with Gson. */
public class TakeAccPriceBean {
    private String code;
    private String msg;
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
        /**
         * inquiry_code, vin and the three car fields have setters and keep the value set last.
         * SendBuyBean's constructor takes vin, car_brand, car_type and cars_spec under the same
         * names, plus a car_number that this class does not carry.
         */
        private String inquiry_code;
        private String vin;
        private String car_brand;
        private String car_type;
        private String cars_spec;
        private String brand_img;
        /**
         * quoting_num and quoted_num are ints, so an absent count reads as 0, while
         * purchased_parts_num and all_parts_num are Strings and read as null. A progress figure
         * such as 3 of 8 needs both Strings parsed, "3" and "8", with null handled first.
         */
        private int quoting_num;
        private int quoted_num;
        /**
         * remaining_time is text as sent; nothing here counts it down, so a shown value stays the
         * same until the reply is read again.
         */
        private String remaining_time;
        private String purchased_parts_num;
        private String all_parts_num;
        /**
         * supplier_list and parts_list are both null until set and have no setters. Code that
         * walks either must check for null, and it cannot replace a list through this class, only
         * change the rows in it.
         */
        private List<SupplierListBean> supplier_list;
        private List<PartsListBean> parts_list;

        public String getInquiry_code() {
            return inquiry_code;
        }

        public void setInquiry_code(String inquiry_code) {
            this.inquiry_code = inquiry_code;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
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

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public int getQuoting_num() {
            return quoting_num;
        }

        public int getQuoted_num() {
            return quoted_num;
        }

        public String getRemaining_time() {
            return remaining_time;
        }

        public String getPurchased_parts_num() {
            return purchased_parts_num;
        }

        public String getAll_parts_num() {
            return all_parts_num;
        }

        public List<SupplierListBean> getSupplier_list() {
            return supplier_list;
        }

        public List<PartsListBean> getParts_list() {
            return parts_list;
        }

        /**
         * One supplier's answer to the inquiry. Eight of its fields, supplier_id through is_common
         * plus cash_type and return_policy, match SendBuyBean.SendSuppliersBean by name.
         * SendSuppliersBean has no field for send_type_fee, quote_time, remark, new_quote or
         * not_quoted_count, so a copy into it keeps none of them, and its quote_code has no
         * counterpart at this level.
         */
        public static class SupplierListBean {
            private String supplier_id;
            private String supplier_name;
            private String supplier_code;
            private String supplier_avatar;
            private String mobile;
            private String is_common;
            private String cash_type;
            private String return_policy;
            private String send_type_fee;
            private String quote_time;
            private String remark;
            /**
             * An int on this supplier row but a String on QuotedPartsBean and SuppliersBean, so a
             * missing value is 0 here and null there. Comparing them needs a conversion, e.g.
             * Integer.parseInt of the part's "1" against this 1.
             */
            private int new_quote;
            /**
             * not_quoted_count is text stored apart from not_quoted_parts; nothing keeps it equal
             * to the list size, so a count of "2" beside one listed row is possible.
             */
            private String not_quoted_count;
            /**
             * quoted_parts and not_quoted_parts have getters only and are null until set. The two
             * lists use different row types, so a row cannot be put into the other list without
             * building a new object of that type.
             */
            private List<QuotedPartsBean> quoted_parts;
            private List<NotQuotedPartsBean> not_quoted_parts;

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

            public String getSend_type_fee() {
                return send_type_fee;
            }

            public String getQuote_time() {
                return quote_time;
            }

            public void setQuote_time(String quote_time) {
                this.quote_time = quote_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getNew_quote() {
                return new_quote;
            }

            public void setNew_quote(int new_quote) {
                this.new_quote = new_quote;
            }

            public String getNot_quoted_count() {
                return not_quoted_count;
            }

            public List<QuotedPartsBean> getQuoted_parts() {
                return quoted_parts;
            }

            public List<NotQuotedPartsBean> getNot_quoted_parts() {
                return not_quoted_parts;
            }

            /**
             * One part as quoted by this supplier. All fourteen of its fields exist with the same
             * names on SendBuyBean.SendPartsBean, which adds remark and quality, so a copy can set
             * them one by one without losing any.
             */
            public static class QuotedPartsBean {
                private String id;
                private String inquiry_parts_id;
                private String i_code;
                private String supplier_id;
                private String name;
                private String oe;
                private String brand;
                private String num;
                /**
                 * price and num are text; a line total parses both, so "120.00" and "3" give
                 * 360.00, and a null in either one makes the parse fail.
                 */
                private String price;
                private String image;
                private String new_quote;
                /**
                 * quote_code sits on each quoted part here, while SendSuppliersBean has its own
                 * quote_code that nothing in these classes fills from the part's.
                 */
                private String quote_code;
                private String quote_time;
                private String status;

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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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
            }

            /**
             * A part this supplier has not quoted, with only name, quality, oe and num and no id
             * or price. Only those four fields can be carried into SendBuyBean.SendPartsBean, and
             * there is no price to add up.
             */
            public static class NotQuotedPartsBean {
                private String name;
                private String quality;
                private String oe;
                private String num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getQuality() {
                    return quality;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public String getOe() {
                    return oe;
                }

                public void setOe(String oe) {
                    this.oe = oe;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * One part of the inquiry, with every supplier's quote for it in suppliers. Together with
         * one of its SuppliersBean rows, every SendPartsBean field has a same-named source:
         * i_code, remark and quality come only from this row, and the other thirteen exist on the
         * supplier row.
         */
        public static class PartsListBean {
            private String id;
            private String i_code;
            private String name;
            private String oe;
            private String num;
            private String remark;
            private String quality;
            /**
             * suppliers has a getter only and is null until set, so a loop over it must handle
             * null as well as an empty list.
             */
            private List<SuppliersBean> suppliers;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getI_code() {
                return i_code;
            }

            public void setI_code(String i_code) {
                this.i_code = i_code;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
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

            public List<SuppliersBean> getSuppliers() {
                return suppliers;
            }

            /**
             * One supplier's quote for this part. It repeats every field of QuotedPartsBean except
             * i_code and adds supplier_name, mobile and is_common, so this view can show who
             * quoted without looking up supplier_list.
             */
            public static class SuppliersBean {
                private String id;
                private String inquiry_parts_id;
                private String supplier_id;
                private String supplier_name;
                private String mobile;
                /**
                 * is_common is text here and on SupplierListBean and SendSuppliersBean. Call
                 * equals on the expected literal, not on getIs_common(), so a null value yields
                 * false rather than a NullPointerException.
                 */
                private String is_common;
                private String name;
                private String oe;
                private String brand;
                private String num;
                /**
                 * price is the text of this supplier's quote, so comparing quotes by price means
                 * parsing each one; as Strings, "9.5" sorts after "10.0".
                 */
                private String price;
                private String image;
                private String new_quote;
                private String quote_code;
                /**
                 * quote_time is kept as sent, so ordering quotes by time needs it parsed unless
                 * its text already sorts in time order.
                 */
                private String quote_time;
                private String status;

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

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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
            }
        }
    }
}
