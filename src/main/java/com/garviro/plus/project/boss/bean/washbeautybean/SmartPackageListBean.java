/*
 * Models a package-list payload as a code/msg envelope around a data object whose list holds
 * packages, and each package nests its discount details, child entries and count details. Every
 * class here is a plain getter/setter holder with no logic. Each level, down to the innermost
 * class, implements Serializable, so the whole tree can be written by Java serialization; that
 * also requires the List instances stored in the fields to be serializable. Field names keep the
 * snake_case style of the payload keys, so under name-based mapping such as Gson's default a
 * rename changes which key binds to the field.
 */
package com.garviro.plus.project.boss.bean.washbeautybean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; every field starts as null until set, so callers reading data or msg need a
 * null check when the payload omitted them.
 */
public class SmartPackageListBean implements Serializable{

    /**
     * Status code kept as text, not a number, so checks elsewhere in this program compare it with
     * the string "200".
     */
    private String code;
    private String msg;
    /**
     * Absent data leaves this null, and getData().getList() then throws, so callers check each
     * level before walking down.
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
     * Wraps only the package list; getList returns whatever list was set, or null when none was.
     */
    public static class DataBean implements Serializable{
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One package. Every price is kept as the string received, so any arithmetic or comparison
         * needs parsing by the caller first, and that parsing fails on blank or non-numeric text.
         */
        public static class ListBean implements Serializable{

            private String package_id;
            private String package_img;
            private String package_name;
            /**
             * now_price, original_price and give_price are separate values; nothing here derives
             * one from another or checks their order.
             */
            private String now_price;
            private String original_price;
            private String give_price;
            /**
             * Nested detail object whose only content is the parts_discount list; it is null when
             * not set.
             */
            private PackageDetailBean package_detail;
            /**
             * Child entries carry their own package_id and now_price, independent of this
             * package's fields with the same names.
             */
            private List<ChildBean> child;
            /**
             * Count rows, each with its own image, name, count and limit, all kept as strings.
             */
            private List<CountDetailBean> count_detail;

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getPackage_img() {
                return package_img;
            }

            public void setPackage_img(String package_img) {
                this.package_img = package_img;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getNow_price() {
                return now_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getGive_price() {
                return give_price;
            }

            public void setGive_price(String give_price) {
                this.give_price = give_price;
            }

            public PackageDetailBean getPackage_detail() {
                return package_detail;
            }

            public void setPackage_detail(PackageDetailBean package_detail) {
                this.package_detail = package_detail;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public List<CountDetailBean> getCount_detail() {
                return count_detail;
            }

            public void setCount_detail(List<CountDetailBean> count_detail) {
                this.count_detail = count_detail;
            }

            /**
             * Holder for the per-part discount list; it has no fields beyond that list.
             */
            public static class PackageDetailBean implements Serializable{
                private List<PartsDiscountBean> parts_discount;

                public List<PartsDiscountBean> getParts_discount() {
                    return parts_discount;
                }

                public void setParts_discount(List<PartsDiscountBean> parts_discount) {
                    this.parts_discount = parts_discount;
                }

                /**
                 * One discount line; discount_price is text like the package prices, and
                 * discount_type is likewise an uninterpreted string.
                 */
                public static class PartsDiscountBean implements Serializable{

                    private String discount_type;
                    private String discount_img;
                    private String discount_name;
                    private String discount_price;

                    public String getDiscount_type() {
                        return discount_type;
                    }

                    public void setDiscount_type(String discount_type) {
                        this.discount_type = discount_type;
                    }

                    public String getDiscount_img() {
                        return discount_img;
                    }

                    public void setDiscount_img(String discount_img) {
                        this.discount_img = discount_img;
                    }

                    public String getDiscount_name() {
                        return discount_name;
                    }

                    public void setDiscount_name(String discount_name) {
                        this.discount_name = discount_name;
                    }

                    public String getDiscount_price() {
                        return discount_price;
                    }

                    public void setDiscount_price(String discount_price) {
                        this.discount_price = discount_price;
                    }
                }
            }

            /**
             * Child entry with an id, price, policy text and image, plus topId.
             */
            public static class ChildBean implements Serializable{

                private String package_id;
                private String now_price;
                private String policy;
                private String child_img;
                /**
                 * topId is the only camelCase field in this tree, so under name-based mapping its
                 * payload key is topId rather than a snake_case name.
                 */
                private String topId;

                public String getTopId() {
                    return topId;
                }

                public void setTopId(String topId) {
                    this.topId = topId;
                }

                public String getPackage_id() {
                    return package_id;
                }

                public void setPackage_id(String package_id) {
                    this.package_id = package_id;
                }

                public String getNow_price() {
                    return now_price;
                }

                public void setNow_price(String now_price) {
                    this.now_price = now_price;
                }

                public String getPolicy() {
                    return policy;
                }

                public void setPolicy(String policy) {
                    this.policy = policy;
                }

                public String getChild_img() {
                    return child_img;
                }

                public void setChild_img(String child_img) {
                    this.child_img = child_img;
                }
            }

            public static class CountDetailBean implements Serializable{

                private String img;
                private String count_name;
                /**
                 * count and limit are plain strings; nothing here checks that count stays within
                 * limit or that either is numeric.
                 */
                private String count;
                private String limit;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getCount_name() {
                    return count_name;
                }

                public void setCount_name(String count_name) {
                    this.count_name = count_name;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getLimit() {
                    return limit;
                }

                public void setLimit(String limit) {
                    this.limit = limit;
                }
            }
        }
    }
}
