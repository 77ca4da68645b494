/*
 * Holds one reply needed before placing a purchase: a DataBean with the default receiver
 * (InfoBean), the default invoice (DInvoiceBean), a list of suppliers each with its own parts, and
 * overall totals. Every class in the tree implements Serializable because Java serialization
 * writes the whole object graph and throws NotSerializableException at the first reachable object
 * whose class does not. Totals and subtotals are stored as sent beside the rows; nothing here adds
 * up the parts to check them.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.io.Serializable;
import java.util.List;

/** What a purchase needs before it is sent (default receiver and invoice, the suppliers with their parts, totals), read with Gson and put in a Bundle. */
public class PurchasePreBean implements Serializable {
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

    /**
     * With no declared serialVersionUID, the JVM derives one from each class's shape. Adding or
     * removing a field therefore changes it, and a copy written with the old shape can no longer
     * be read back.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;
        private DInvoiceBean d_invoice;
        /**
         * Declared as List, so whether the field can be serialized depends on the list class that
         * fills it; the element class ListBean is Serializable either way.
         */
        private List<ListBean> list;
        /**
         * totalnum and total have no setters and stay as received. After a caller edits rows
         * through setList or setParts, they are not recomputed and cannot be updated through this
         * class.
         */
        private String totalnum;
        private String total;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public DInvoiceBean getD_invoice() {
            return d_invoice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public String getTotal() {
            return total;
        }

        /**
         * The three cty_ ids have only getters, so they keep their received values while
         * real_name, mobile and address can be overwritten. After such an edit the ids may no
         * longer match the changed address.
         */
        public static class InfoBean implements Serializable {
            private String real_name;
            private String mobile;
            private String address;
            private String cty_province_id;
            private String cty_area_id;
            private String cty_ssarea_id;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCty_province_id() {
                return cty_province_id;
            }

            public String getCty_area_id() {
                return cty_area_id;
            }

            public String getCty_ssarea_id() {
                return cty_ssarea_id;
            }
        }

        /**
         * invoice_title is read-only here while type has a setter, so a caller can switch the type
         * without touching the title.
         */
        public static class DInvoiceBean implements Serializable {
            private String invoice_title;
            private String type;

            public String getInvoice_title() {
                return invoice_title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * subnum and subtotal are stored per supplier as text. With two suppliers whose subtotals
         * are "100" and "50.5", adding them gives 150.5 only after parsing both; joining the
         * Strings with + would give "10050.5".
         */
        public static class ListBean implements Serializable {
            private String supplier_name;
            private String supplier_avatar;
            private String mobile;
            private String return_policy;
            private String send_type;
            private String subnum;
            private String subtotal;
            private List<PartsBean> parts;

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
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

            public String getReturn_policy() {
                return return_policy;
            }

            public void setReturn_policy(String return_policy) {
                this.return_policy = return_policy;
            }

            public String getSend_type() {
                return send_type;
            }

            public String getSubnum() {
                return subnum;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public List<PartsBean> getParts() {
                return parts;
            }

            public void setParts(List<PartsBean> parts) {
                this.parts = parts;
            }

            /**
             * price and purchase_num are text; purchase_num has no setter, so a caller can change
             * a row's price but not its quantity through this class.
             */
            public static class PartsBean implements Serializable {
                private String name;
                private String image;
                private String oe;
                private String price;
                private String purchase_num;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getOe() {
                    return oe;
                }

                public void setOe(String oe) {
                    this.oe = oe;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPurchase_num() {
                    return purchase_num;
                }
            }
        }
    }
}
