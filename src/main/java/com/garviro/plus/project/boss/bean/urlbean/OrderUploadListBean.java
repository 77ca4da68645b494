package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class OrderUploadListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int all_page;
        private List<DataBean.ListBean> list;
        private String not_count;
        private String count;

        public int getAll_page() {
            return all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getNot_count() {
            return not_count;
        }

        public String getCount() {
            return count;
        }

        public static class ListBean {
            private String up_status;
            private boolean checked;
            private String ordercode;
            private String upload_failed_cause;
            private String brand_img;
            private String car_number;
            private String plate_color;
            private String car_type;
            private String store_alias;
            private String create_time;

            public String getUp_status() {
                return up_status;
            }

            public void setUp_status(String up_status) {
                this.up_status = up_status;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getOrdercode() {
                return ordercode;
            }

            public String getUpload_failed_cause() {
                return upload_failed_cause;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getPlate_color() {
                return plate_color;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
