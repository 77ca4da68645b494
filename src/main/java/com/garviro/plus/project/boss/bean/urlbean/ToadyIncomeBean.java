/*
 * Holds three figures in a DataBean, total, create_order_count and one_car_price, all as Strings
 * with getters and setters at both levels.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ToadyIncomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so summing or formatting needs parsing, and a null or non-numeric value
         * makes Integer.parseInt or Double.parseDouble throw.
         */
        private String total;
        private String create_order_count;
        private String one_car_price;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCreate_order_count() {
            return create_order_count;
        }

        public void setCreate_order_count(String create_order_count) {
            this.create_order_count = create_order_count;
        }

        public String getOne_car_price() {
            return one_car_price;
        }

        public void setOne_car_price(String one_car_price) {
            this.one_car_price = one_car_price;
        }
    }
}
