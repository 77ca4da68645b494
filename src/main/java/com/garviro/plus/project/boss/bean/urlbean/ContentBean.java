/*
 * Describes a priced package. A required must_subject section carries discount, sum_price,
 * disc_sum_price, work_fee and grouped parts, alongside gift and give_service lists of name/price
 * pairs. Every class here implements Serializable so the whole tree can be passed as one
 * serialized object. Any new nested type must also be Serializable, or Java serialization throws
 * NotSerializableException. Prices and counts are strings, so any arithmetic needs parsing first.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.io.Serializable;
import java.util.List;

public class ContentBean implements Serializable {
    private MustSubjectBean must_subject;
    private List<GiftBean> gift;
    private List<GiveServiceBean> give_service;

    public MustSubjectBean getMust_subject() {
        return must_subject;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public List<GiveServiceBean> getGive_service() {
        return give_service;
    }

    /**
     * Each parts entry is a named group whose part_list holds the individual name, count and price
     * rows.
     */
    public static class MustSubjectBean implements Serializable {
        private String discount;
        private String sum_price;
        private String disc_sum_price;
        private String work_fee;
        private List<MustSubjectBean.PartsBean> parts;

        public String getDiscount() {
            return discount;
        }

        public String getSum_price() {
            return sum_price;
        }

        public String getDisc_sum_price() {
            return disc_sum_price;
        }

        public String getWork_fee() {
            return work_fee;
        }

        public List<MustSubjectBean.PartsBean> getParts() {
            return parts;
        }

        public static class PartsBean implements Serializable {
            private String name;
            private List<MustSubjectBean.PartsBean.PartListBean> part_list;

            public String getName() {
                return name;
            }

            public List<MustSubjectBean.PartsBean.PartListBean> getPart_list() {
                return part_list;
            }

            /**
             * count and price are strings, so a line total must be parsed first; for example,
             * count "2" and price "15.5" give 2 × 15.5 = 31.
             */
            public static class PartListBean implements Serializable {
                private String name;
                private String count;
                private String price;

                public String getName() {
                    return name;
                }

                public String getCount() {
                    return count;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }

    /**
     * GiftBean and GiveServiceBean have identical fields but are distinct types, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class GiftBean implements Serializable {
        private String price;
        private String name;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }
    }

    public static class GiveServiceBean implements Serializable {
        private String price;
        private String name;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }
    }
}
