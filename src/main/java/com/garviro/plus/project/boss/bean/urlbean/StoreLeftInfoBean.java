package com.garviro.plus.project.boss.bean.urlbean;

public class StoreLeftInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String store_id;
        private String store_name;
        private String address;
        private String staff_id;
        private String province;
        private String area;
        private String ssarea;
        private String examine_status;
        private String not_pass_reason;

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getAddress() {
            return address;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public String getProvince() {
            return province;
        }

        public String getArea() {
            return area;
        }

        public String getSsarea() {
            return ssarea;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public String getNot_pass_reason() {
            return not_pass_reason;
        }
    }
}
