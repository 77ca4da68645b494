package com.garviro.plus.project.boss.bean.urlbean;

public class ToadyIncomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private String create_order_count;
        private String one_car_price;

        public String getTotal() {
            return total;
        }

        public String getCreate_order_count() {
            return create_order_count;
        }

        public String getOne_car_price() {
            return one_car_price;
        }
    }
}
