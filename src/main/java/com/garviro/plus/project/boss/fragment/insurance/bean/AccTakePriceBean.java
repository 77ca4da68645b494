/*
 * Holds a quote response as plain values: a code and msg, then a data part with the vehicle, the
 * two start times and a list of quote sources, each carrying its own quote info. Every value,
 * including times, status and price, is kept as a String exactly as set; nothing is parsed,
 * checked or defaulted, so a field never set reads as null.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class AccTakePriceBean {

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
     * Vehicle details plus one entry per quote source; quote_source stays null until set, so
     * callers must check it before iterating.
     */
    public static class DataBean {

        private String insurance_code;
        private String car_number;
        private String plate_color;
        private String force_start_time;
        private String business_start_time;
        private List<QuoteSourceBean> quote_source;

        public String getInsurance_code() {
            return insurance_code;
        }

        public void setInsurance_code(String insurance_code) {
            this.insurance_code = insurance_code;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getPlate_color() {
            return plate_color;
        }

        public void setPlate_color(String plate_color) {
            this.plate_color = plate_color;
        }

        public String getForce_start_time() {
            return force_start_time;
        }

        public void setForce_start_time(String force_start_time) {
            this.force_start_time = force_start_time;
        }

        public String getBusiness_start_time() {
            return business_start_time;
        }

        public void setBusiness_start_time(String business_start_time) {
            this.business_start_time = business_start_time;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<QuoteSourceBean> getQuote_source() {
            return quote_source;
        }

        public void setQuote_source(List<QuoteSourceBean> quote_source) {
            this.quote_source = quote_source;
        }

        /**
         * One quote source: its id, name, image and title describe the source, and quote_info
         * holds the status, message and price of its quote.
         */
        public static class QuoteSourceBean {

            private String source_id;
            private String source_name;
            private String source_img;
            /**
             * Left null until setQuote_info is called, and getQuote_info then returns null.
             */
            private QuoteInfoBean quote_info;
            private String source_title;

            public String getSource_title() {
                return source_title;
            }

            public void setSource_title(String source_title) {
                this.source_title = source_title;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getSource_img() {
                return source_img;
            }

            public void setSource_img(String source_img) {
                this.source_img = source_img;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public QuoteInfoBean getQuote_info() {
                return quote_info;
            }

            public void setQuote_info(QuoteInfoBean quote_info) {
                this.quote_info = quote_info;
            }

            /**
             * Status, message and price of one source's quote, all held as strings with no
             * conversion.
             */
            public static class QuoteInfoBean {

                private String quote_status;
                private String quote_msg;

                public String getQuote_msg() {
                    return quote_msg;
                }

                public void setQuote_msg(String quote_msg) {
                    this.quote_msg = quote_msg;
                }
                /**
                 * Declared between the msg and status accessors but an ordinary field like the
                 * other two; its getter and setter follow the status pair.
                 */
                private String price;
                public String getQuote_status() {
                    return quote_status;
                }

                public void setQuote_status(String quote_status) {
                    this.quote_status = quote_status;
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
