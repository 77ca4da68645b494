/*
 * Holds one inquiry-parts reply: after the code and message, a DataBean splits the parts into two
 * lists, each with its own count. The two lists use different row types. Unbought rows carry only
 * name, quality and oe, while bought rows add quantity, brand, price and an image string, all as
 * text.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** Parts of an inquiry, split into those not yet bought and those bought, read with Gson. */
public class DetalisBean {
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
         * The counts are ints, so an absent count reads as 0, and they are stored apart from the
         * lists. Nothing here keeps not_purchased_parts_num equal to not_purchased_parts.size(),
         * so a count of 3 beside a 2-row list is possible. A caller who needs the number of shown
         * rows should use the list size.
         */
        private int not_purchased_parts_num;
        private int purchased_parts_num;
        /**
         * Either list may be null until set; code that adds the two sizes must check both, since
         * calling size() on a null list throws.
         */
        private List<NotPurchasedPartsBean> not_purchased_parts;
        private List<PurchasedPartsBean> purchased_parts;

        public int getNot_purchased_parts_num() {
            return not_purchased_parts_num;
        }

        public int getPurchased_parts_num() {
            return purchased_parts_num;
        }

        public List<NotPurchasedPartsBean> getNot_purchased_parts() {
            return not_purchased_parts;
        }

        public List<PurchasedPartsBean> getPurchased_parts() {
            return purchased_parts;
        }

        public static class NotPurchasedPartsBean {
            private String name;
            private String quality;
            private String oe;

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
        }

        public static class PurchasedPartsBean {
            private String name;
            private String buy_num;
            private String oe;
            private String brand;
            private String quality;
            /**
             * Price as text, e.g. "88.00"; buy_num is also text, so a line total needs both
             * parsed, and "88.00" with "2" gives 176.00.
             */
            private String original_price;
            private String image_info;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getImage_info() {
                return image_info;
            }

            public void setImage_info(String image_info) {
                this.image_info = image_info;
            }
        }
    }
}
