package com.garviro.plus.project.boss.fragment.temporaryworkshop.supplier.bean;

/** EventBus message (code "xiaoz") telling the supplier detail screen to reload the supplier saved under the given code. */
public class EventSupplierBean {
    private String code;
    private DataBean data;

    public EventSupplierBean(String code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String prv_id;

        public DataBean(String prv_id) {
            this.prv_id = prv_id;
        }

        public String getPrv_id() {
            return prv_id;
        }
    }
}
