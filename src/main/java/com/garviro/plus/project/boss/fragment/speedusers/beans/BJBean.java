/*
 * Holds a three-level reply: a code and message at the top, then a data block with an order code,
 * title, mobile and a content block, which splits into a required-subject part, a list of gifts
 * and a list of given services. Every leaf value is a String, including prices, counts, discounts
 * and fees, so any arithmetic needs parsing by the caller. Each nested class is static, so it can
 * be created without an outer instance, and each field stays null until its setter runs. List
 * getters hand back the stored list itself, so edits by a caller show up in the bean.
 */
package com.garviro.plus.project.boss.fragment.speedusers.beans;

import java.util.List;

/**
 * Top of the reply; code and msg sit beside data, so a caller can check code before reading data,
 * which stays null when setData was never called.
 */
public class BJBean {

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

        private String order_code;
        /**
         * content is the only non-String field of DataBean; a caller reaching for the gift or
         * parts lists must go through it and check it for null first.
         */
        private ContentBean content;
        private String title;
        private String mobile;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Groups the cost parts: one MustSubjectBean plus two lists whose element types have the
         * same name and price fields.
         */
        public static class ContentBean {

            private MustSubjectBean must_subject;
            private List<GiftBean> gift;
            private List<GiveServiceBean> give_service;

            public MustSubjectBean getMust_subject() {
                return must_subject;
            }

            public void setMust_subject(MustSubjectBean must_subject) {
                this.must_subject = must_subject;
            }

            /**
             * Returns the list held, not a copy, so adding an element through the result changes
             * what the next getGift call sees.
             */
            public List<GiftBean> getGift() {
                return gift;
            }

            public void setGift(List<GiftBean> gift) {
                this.gift = gift;
            }

            public List<GiveServiceBean> getGive_service() {
                return give_service;
            }

            public void setGive_service(List<GiveServiceBean> give_service) {
                this.give_service = give_service;
            }

            /**
             * GiftBean and GiveServiceBean carry the same two String fields but are distinct
             * types, so a GiftBean cannot go into the give_service list without copying its values
             * into a new GiveServiceBean.
             */
            public static class GiftBean {

                private String name;
                private String price;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

            }

            public static class GiveServiceBean {

                private String name;
                private String price;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

            }

            /**
             * Holds discount and work_fee as text beside a list of named part groups; nothing in
             * this class relates the three, so any total built from them is worked out outside it.
             */
            public static class MustSubjectBean {

                private String discount;
                private String work_fee;
                private List<PartsBean> parts;

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getWork_fee() {
                    return work_fee;
                }

                public void setWork_fee(String work_fee) {
                    this.work_fee = work_fee;
                }

                public List<PartsBean> getParts() {
                    return parts;
                }

                public void setParts(List<PartsBean> parts) {
                    this.parts = parts;
                }

                /**
                 * A named group of parts; each group owns its own part_list, so the same part name
                 * may appear in two groups with different count and price.
                 */
                public static class PartsBean {

                    private String name;
                    private List<PartListBean> part_list;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<PartListBean> getPart_list() {
                        return part_list;
                    }

                    public void setPart_list(List<PartListBean> part_list) {
                        this.part_list = part_list;
                    }

                    /**
                     * One part line with name, count and price as text; for count "2" and price
                     * "15.5", a product of 31.0 comes only after the caller parses both strings.
                     */
                    public static class PartListBean {

                        private String name;
                        private String count;
                        private String price;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getCount() {
                            return count;
                        }

                        public void setCount(String count) {
                            this.count = count;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                    }
                }
            }
        }
    }
}
