package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class StaffManagementBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.StaffListBean> staff_list;

        public List<DataBean.StaffListBean> getStaff_list() {
            return staff_list;
        }

        public static class StaffListBean {
            private String real_name;
            private String mobile;
            private String avatar;
            private String staff_id;
            private String status;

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

            public String getStatus() {
                return status;
            }
        }
    }
}
