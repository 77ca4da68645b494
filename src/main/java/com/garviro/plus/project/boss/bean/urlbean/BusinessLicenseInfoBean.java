/*
 * Wraps a data object holding a fileurl and a list of items, each pairing an item label with its
 * itemstring value. Every level has setters, so the structure can be filled by hand as well as
 * read.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class BusinessLicenseInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBean.ItemsBean> items;
        private String fileurl;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<DataBean.ItemsBean> items) {
            this.items = items;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        /**
         * Each ItemsBean is one item and itemstring pair. The list keeps whatever order it was
         * given, and nothing prevents duplicate item names.
         */
        public static class ItemsBean {
            private String item;
            private String itemstring;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getItemstring() {
                return itemstring;
            }

            public void setItemstring(String itemstring) {
                this.itemstring = itemstring;
            }
        }
    }
}
