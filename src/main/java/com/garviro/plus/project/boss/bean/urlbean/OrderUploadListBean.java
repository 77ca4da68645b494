/*
 * Holds one page of a list. DataBean carries all_page, the ListBean entries, and two count
 * strings, not_count and count. Each ListBean describes one order with up_status,
 * upload_failed_cause, car, plate and store details, plus a boolean checked. Every field has a
 * setter, so the page can be rebuilt or edited in memory, and setData and setList keep the
 * references they are passed.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class OrderUploadListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int, so it is 0 when never set, while the list beside it can be null at the
         * same time.
         */
        private int all_page;
        private List<DataBean.ListBean> list;
        /**
         * not_count and count are Strings rather than ints, so they can be null and must be parsed
         * before any arithmetic. Neither changes when entries are added to or removed from the
         * list.
         */
        private String not_count;
        private String count;

        public int getAll_page() {
            return all_page;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public String getNot_count() {
            return not_count;
        }

        public void setNot_count(String not_count) {
            this.not_count = not_count;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public static class ListBean {
            private String up_status;
            /**
             * A primitive boolean, false on each new item, that changes only through setChecked.
             * Finding which items on a page are selected means scanning the list for isChecked()
             * returning true.
             */
            private boolean checked;
            private String ordercode;
            /**
             * Independent of up_status, so setting one neither sets nor clears the other.
             */
            private String upload_failed_cause;
            private String brand_img;
            private String car_number;
            /**
             * plate_color and car_number are separate strings, so a plate shown with its colour
             * needs both read from the same item.
             */
            private String plate_color;
            private String car_type;
            /**
             * store_alias and create_time are plain text; any ordering by create_time compares
             * strings unless the caller parses them.
             */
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

            public void setOrdercode(String ordercode) {
                this.ordercode = ordercode;
            }

            public String getUpload_failed_cause() {
                return upload_failed_cause;
            }

            public void setUpload_failed_cause(String upload_failed_cause) {
                this.upload_failed_cause = upload_failed_cause;
            }

            public String getBrand_img() {
                return brand_img;
            }

            public void setBrand_img(String brand_img) {
                this.brand_img = brand_img;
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

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getStore_alias() {
                return store_alias;
            }

            public void setStore_alias(String store_alias) {
                this.store_alias = store_alias;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
