/*
 * Holds one quote's detail response: code and msg, then a data part with totals, prices, rates,
 * start times, vehicle and source fields, and a list of business detail items.
 * TakePriceNextAdapter and TakePriceOneAdapter render the business detail items, and
 * TakePriceLastAdapter renders each item's own detail list. All values are Strings stored as set;
 * no field is parsed or computed from another.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class TakePriceDetailsBean {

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
     * Prices, rates and start times are separate strings; none is derived from another here, so
     * total_price is not checked against force_price or business_price.
     */
    public static class DataBean {

        /**
         * Amounts and rates stay text, e.g. a total of "1200.00" remains a String, so any sum or
         * comparison must parse it first.
         */
        private String total_price;
        private String reduce_price;
        private String force_start_time;
        private String business_start_time;
        private String force_price;
        private String business_price;
        private String business_rate;
        private String force_rate;
        /**
         * Each element becomes one row in TakePriceNextAdapter or TakePriceOneAdapter; the list is
         * null when never set.
         */
        private List<BusinessDetailBean> business_detail;
        private String quote_car_type;
        private String discount_rate;
        private String car_number;
        private String plate_color;
        private String model_name;
        /**
         * content_id, chat_type and target_id are only stored and returned here.
         */
        private String content_id;
        private String chat_type;
        private String target_id;
        /**
         * source_img and source_name share their names with fields of AccTakePriceBean's
         * QuoteSourceBean, but the two beans are separate and nothing here copies one into the
         * other.
         */
        private String source_img;
        private String source_name;
        private String quote_price;
        private String boat_price;

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public String getChat_type() {
            return chat_type;
        }

        public void setChat_type(String chat_type) {
            this.chat_type = chat_type;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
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

        public String getQuote_price() {
            return quote_price;
        }

        public void setQuote_price(String quote_price) {
            this.quote_price = quote_price;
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

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }



        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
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

        public String getQuote_car_type() {
            return quote_car_type;
        }

        public void setQuote_car_type(String quote_car_type) {
            this.quote_car_type = quote_car_type;
        }

        public String getForce_price() {
            return force_price;
        }

        public void setForce_price(String force_price) {
            this.force_price = force_price;
        }

        public String getBoat_price() {
            return boat_price;
        }

        public void setBoat_price(String boat_price) {
            this.boat_price = boat_price;
        }

        public String getBusiness_price() {
            return business_price;
        }

        public void setBusiness_price(String business_price) {
            this.business_price = business_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getForce_rate() {
            return force_rate;
        }

        public void setForce_rate(String force_rate) {
            this.force_rate = force_rate;
        }

        public String getBusiness_rate() {
            return business_rate;
        }

        public void setBusiness_rate(String business_rate) {
            this.business_rate = business_rate;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<BusinessDetailBean> getBusiness_detail() {
            return business_detail;
        }

        public void setBusiness_detail(List<BusinessDetailBean> business_detail) {
            this.business_detail = business_detail;
        }

        /**
         * One business item: name and baoE form the row title, baoFei fills the price view, and
         * detail is the list shown in the nested grid. The adapters treat a null or "" baoE as
         * absent and leave it out of the title.
         */
        public static class BusinessDetailBean {

            private String name;
            private String baoFei;
            private List<DetailesDataBean> detail;
            private String baoE;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBaoE() {
                return baoE;
            }

            public void setBaoE(String baoE) {
                this.baoE = baoE;
            }

            public String getBaoFei() {
                return baoFei;
            }

            public void setBaoFei(String baoFei) {
                this.baoFei = baoFei;
            }

            /**
             * Passed as-is to a new TakePriceLastAdapter on each TakePriceNextAdapter bind.
             */
            public List<DetailesDataBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailesDataBean> detail) {
                this.detail = detail;
            }

            /**
             * One entry of a business item's detail list: a name and its own BaoFei, which
             * TakePriceLastAdapter joins as name(BaoFei).
             */
            public static class DetailesDataBean {

                private String name;
                /**
                 * Capitalised unlike BusinessDetailBean's baoFei, yet both are read through
                 * getBaoFei, so the adapters use one method name for either.
                 */
                private String BaoFei;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBaoFei() {
                    return BaoFei;
                }

                public void setBaoFei(String baoFei) {
                    // The parameter differs from the field only by case, so the bare name BaoFei
                    // is the field and no this prefix is needed.
                    BaoFei = baoFei;
                }
            }
        }


    }
}
