/*
 * Carries a response whose data holds a page count and a list of inquiry rows. Each row has an
 * inquiry code, a car number, a car type and spec, a brand image, a creation time, a response
 * count and a latest quote. Callers reach the rows through getData().getList(), and either step
 * may be null when the server leaves that key out.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** The shop's inquiries, one page of them, read with Gson. */
public class TakePriceBean {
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
         * Has no setter, because Gson writes the field directly. It reads 0 when the key is
         * missing, so a missing count looks the same as zero pages.
         */
        private int all_page;
        private List<ListBean> list;

        public int getAll_page() {
            return all_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Each name must match its JSON key exactly, since Gson maps keys to fields by name
             * unless it is configured otherwise.
             */
            private String inquiry_code;
            private String car_number;
            private String car_type;
            private String cars_spec;
            private String brand_img;
            private String create_time;
            /**
             * Like create_time, this has only a getter and is set by Gson alone. It is text, so
             * any counting with it needs parsing first.
             */
            private String response_num;
            private String new_quote;

            public String getInquiry_code() {
                return inquiry_code;
            }

            public void setInquiry_code(String inquiry_code) {
                this.inquiry_code = inquiry_code;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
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

            public String getCreate_time() {
                return create_time;
            }

            public String getResponse_num() {
                return response_num;
            }

            public String getNew_quote() {
                return new_quote;
            }

            public void setNew_quote(String new_quote) {
                this.new_quote = new_quote;
            }
        }
    }
}
