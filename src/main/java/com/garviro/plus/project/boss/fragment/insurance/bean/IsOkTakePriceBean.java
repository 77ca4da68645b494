/*
 * Models a paged response: code and msg, then a data object with an all_page string and a list of
 * entries. Each entry has a car number, car owner, insurance code, model name, quote time, status
 * and its own list of quote sources. Each quote source has an id, name, image, title, price and
 * status. Every level has getters and setters and every value is a string, so the whole tree can
 * be read, edited or built in code.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class IsOkTakePriceBean {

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
         * The page total is text, so any comparison with a page number must parse it first; a null
         * or blank value makes Integer.parseInt throw NumberFormatException.
         */
        private String all_page;
        private List<ListBean> list;

        public String getAll_page() {
            return all_page;
        }

        public void setAll_page(String all_page) {
            this.all_page = all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String car_number;
            private String car_owner;
            private String insurance_code;
            private String model_name;
            /**
             * Each entry owns its own nested list; getQuote_source returns it by reference, and it
             * is null when none was supplied, so iterate only after a null check.
             */
            private List<QuoteSourceBean> quote_source;
            private String quote_time;
            /**
             * status exists both on the entry and on each quote source as separate strings;
             * setting one does not change the other.
             */
            private String status;

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public String getCar_owner() {
                return car_owner;
            }

            public void setCar_owner(String car_owner) {
                this.car_owner = car_owner;
            }

            public String getInsurance_code() {
                return insurance_code;
            }

            public void setInsurance_code(String insurance_code) {
                this.insurance_code = insurance_code;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public List<QuoteSourceBean> getQuote_source() {
                return quote_source;
            }

            public void setQuote_source(List<QuoteSourceBean> quote_source) {
                this.quote_source = quote_source;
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

            /**
             * QuoteSourceBean is nested inside ListBean, so code outside refers to it as
             * IsOkTakePriceBean.DataBean.ListBean.QuoteSourceBean.
             */
            public static class QuoteSourceBean {

                private String source_id;
                private String source_name;
                private String source_img;
                private String source_title;
                /**
                 * source_price is text, and compared as strings "980" sorts after "1200" because
                 * '9' is greater than '1', so parse prices before ordering or summing them.
                 */
                private String source_price;
                private String status;

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getSource_name() {
                    return source_name;
                }

                public void setSource_name(String source_name) {
                    this.source_name = source_name;
                }

                public String getSource_img() {
                    return source_img;
                }

                public void setSource_img(String source_img) {
                    this.source_img = source_img;
                }

                public String getSource_title() {
                    return source_title;
                }

                public void setSource_title(String source_title) {
                    this.source_title = source_title;
                }

                public String getSource_price() {
                    return source_price;
                }

                public void setSource_price(String source_price) {
                    this.source_price = source_price;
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
