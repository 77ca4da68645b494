package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class AdminListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String real_name;
        private String mobile;
        private String avatar;
        private String staff_id;

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStaff_id() {
            return staff_id;
        }
    }
}
