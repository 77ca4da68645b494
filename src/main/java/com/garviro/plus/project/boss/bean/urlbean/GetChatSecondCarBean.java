/*
 * Wraps one order_code string under data. Setters at both levels let code build the object
 * directly, and order_code reads null until set.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class GetChatSecondCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_code;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }
    }
}
