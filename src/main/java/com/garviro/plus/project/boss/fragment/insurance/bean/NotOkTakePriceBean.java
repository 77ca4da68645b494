/*
 * Models a paged response with code, msg and a data object carrying wait_count, quote_count,
 * all_page and a list of entries. Each entry holds car_number, car_owner, diff_time, ins_id,
 * model_name, plate_color and status. All of these are strings with getters and setters, so the
 * list can be read or rewritten in code.
 */
package com.garviro.plus.project.boss.fragment.insurance.bean;

import java.util.List;

public class NotOkTakePriceBean {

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
         * The two counts are strings, so "4" + "6" yields "46"; parse them first to get 10.
         */
        private String wait_count;
        private String quote_count;
        /**
         * all_page must be parsed before it is used as a number, and a null or blank value makes
         * Integer.parseInt throw.
         */
        private String all_page;
        private List<ListBean> list;

        public String getWait_count() {
            return wait_count;
        }

        public void setWait_count(String wait_count) {
            this.wait_count = wait_count;
        }

        public String getQuote_count() {
            return quote_count;
        }

        public void setQuote_count(String quote_count) {
            this.quote_count = quote_count;
        }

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

        /**
         * Unlike IsOkTakePriceBean's entries, these carry ins_id, diff_time and plate_color and no
         * nested quote-source list, so the two entry types cannot be swapped.
         */
        public static class ListBean {

            private String car_number;
            private String car_owner;
            /**
             * diff_time is kept as text, so any arithmetic on it needs parsing first, and null
             * must be handled.
             */
            private String diff_time;
            private String ins_id;
            private String model_name;
            private String plate_color;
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

            public String getDiff_time() {
                return diff_time;
            }

            public void setDiff_time(String diff_time) {
                this.diff_time = diff_time;
            }

            public String getIns_id() {
                return ins_id;
            }

            public void setIns_id(String ins_id) {
                this.ins_id = ins_id;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public void setPlate_color(String plate_color) {
                this.plate_color = plate_color;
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
