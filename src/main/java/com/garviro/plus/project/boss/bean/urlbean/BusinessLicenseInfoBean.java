package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class BusinessLicenseInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ItemsBean> items;
        private String fileurl;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public String getFileurl() {
            return fileurl;
        }

        public static class ItemsBean {
            private String item;
            private String itemstring;

            public String getItem() {
                return item;
            }

            public String getItemstring() {
                return itemstring;
            }
        }
    }
}
