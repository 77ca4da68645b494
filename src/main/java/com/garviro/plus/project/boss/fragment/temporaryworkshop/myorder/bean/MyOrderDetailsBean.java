/*
 * Holds one purchase order in detail: data pairs the order's prices, creation info and two
 * embedded JSON texts with a list of suppliers, each carrying the parts bought from it. Every
 * class implements Serializable so the whole tree can go through Java serialization, as a Bundle's
 * putSerializable needs. Two nested classes give shapes for the embedded texts, and each part also
 * holds a chosen count and a tick used on screen.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.myorder.bean;

import java.io.Serializable;
import java.util.List;

/** One purchase order with its suppliers and parts, read with Gson; put in a Bundle when the order's parts are returned. */
public class MyOrderDetailsBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the members. Adding, removing
     * or retyping any of them makes bytes written earlier unreadable, and reading them throws
     * InvalidClassException.
     */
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
     * Must stay Serializable: serializing the outer bean walks into this object, and any field
     * type that is not Serializable makes it throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private PurchaseInfoBean purchase_info;
        /**
         * Declared as List, so what counts is the runtime list, which must itself be serializable,
         * as ArrayList is.
         */
        private List<SupplierInfoBean> supplier_info;

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        /**
         * Null until filled, and each entry then has its own parts list that can be null too.
         */
        public List<SupplierInfoBean> getSupplier_info() {
            return supplier_info;
        }

        /** receive_info and logistic_info arrive as JSON text, read again into ReceiveInfoBean and LogisticInfoBean. */
        public static class PurchaseInfoBean implements Serializable {
            private String purchase_code;
            private String is_cancel;
            /**
             * All five price fields are strings. Any arithmetic across them needs them parsed
             * first, and this class does not check that they agree.
             */
            private String original_price;
            private String freight_price;
            private String reduce_price;
            private String pay_price;
            private String closing_price;
            private String create_time;
            private String stf_name;
            /**
             * A string, not a ReceiveInfoBean. The nested class is not a field, so reading the
             * outer reply never fills it, and the text must be parsed a second time into that
             * class.
             */
            private String receive_info;
            /**
             * Same as receive_info: text that must be parsed into LogisticInfoBean separately.
             */
            private String logistic_info;

            public String getPurchase_code() {
                return purchase_code;
            }

            public String getIs_cancel() {
                return is_cancel;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getFreight_price() {
                return freight_price;
            }

            public void setFreight_price(String freight_price) {
                this.freight_price = freight_price;
            }

            public String getReduce_price() {
                return reduce_price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getClosing_price() {
                return closing_price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStf_name() {
                return stf_name;
            }

            public String getReceive_info() {
                return receive_info;
            }

            public void setReceive_info(String receive_info) {
                this.receive_info = receive_info;
            }

            public String getLogistic_info() {
                return logistic_info;
            }

            /**
             * Static and not held by any field here, so it exists only when receive_info is parsed
             * into it.
             */
            public static class ReceiveInfoBean implements Serializable {
                /**
                 * Every field here has a setter, so this class can also be filled by hand, not
                 * only by a reader.
                 */
                private String receiver;
                private String receiver_mobile;
                private String address;

                public String getReceiver() {
                    return receiver;
                }

                public void setReceiver(String receiver) {
                    this.receiver = receiver;
                }

                public String getReceiver_mobile() {
                    return receiver_mobile;
                }

                public void setReceiver_mobile(String receiver_mobile) {
                    this.receiver_mobile = receiver_mobile;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /** transport "1" is a courier (express and number); otherwise a delivery person (contact and mobile). */
            public static class LogisticInfoBean implements Serializable {
                /**
                 * transport, number and contact have no setters, so only a reflective reader fills
                 * them; express and mobile can also be set in code.
                 */
                private String transport;
                private String express;
                private String number;
                private String contact;
                private String mobile;

                public String getTransport() {
                    return transport;
                }

                public String getExpress() {
                    return express;
                }

                public void setExpress(String express) {
                    this.express = express;
                }

                public String getNumber() {
                    return number;
                }

                public String getContact() {
                    return contact;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }

        /**
         * One entry per supplier in the order. Its parts list is nested inside, so an order with
         * two suppliers gives two lists to walk.
         */
        public static class SupplierInfoBean implements Serializable {
            private String sname;
            private String sphone;
            private String supplier_logo;
            private String link_name;
            private String mobile;
            private String address;
            /**
             * The same rule applies as for supplier_info: the runtime list must be serializable.
             */
            private List<PurchasePartsInfoBean> purchase_parts_info;

            public String getSname() {
                return sname;
            }

            public String getSphone() {
                return sphone;
            }

            public String getSupplier_logo() {
                return supplier_logo;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<PurchasePartsInfoBean> getPurchase_parts_info() {
                return purchase_parts_info;
            }

            /** num is the quantity chosen to return and check whether the part is ticked; both are set on screen. */
            public static class PurchasePartsInfoBean implements Serializable {
                /**
                 * id, name, brand, oe and original_price are strings with setters, so a part can
                 * be rebuilt by hand, not only read.
                 */
                private String id;
                private String name;
                private String brand;
                private String oe;
                private String original_price;
                /**
                 * buy_num, real_num and returning_num are strings. Compare them as numbers only
                 * after parsing, or "10" sorts before "9".
                 */
                private String buy_num;
                private String real_num;
                private String returning_num;
                /**
                 * Primitive, so it starts at 0 and is never null, unlike the string counts beside
                 * it. A count chosen on screen stays in the object across serialization.
                 */
                private int num;
                /**
                 * Starts false. As a non-transient field it is serialized too, so a ticked state
                 * travels with the bean.
                 */
                private boolean check;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getOe() {
                    return oe;
                }

                public void setOe(String oe) {
                    this.oe = oe;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public void setOriginal_price(String original_price) {
                    this.original_price = original_price;
                }

                public String getBuy_num() {
                    return buy_num;
                }

                public void setBuy_num(String buy_num) {
                    this.buy_num = buy_num;
                }

                public String getReal_num() {
                    return real_num;
                }

                public String getReturning_num() {
                    return returning_num;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
