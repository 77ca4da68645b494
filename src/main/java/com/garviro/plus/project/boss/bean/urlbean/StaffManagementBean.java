/*
 * Holds a staff list. The outer object's DataBean wraps staff_list, whose entries carry real_name,
 * mobile, avatar, staff_id and status. Every level has setters as well as getters, so the
 * structure can be built or edited locally, for instance by replacing one entry's status.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class StaffManagementBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBean.StaffListBean> staff_list;

        public List<DataBean.StaffListBean> getStaff_list() {
            return staff_list;
        }

        /**
         * The setter stores the caller's list reference itself, so later changes to that list show
         * through getStaff_list, and changes made through getStaff_list show in the caller's list.
         */
        public void setStaff_list(List<DataBean.StaffListBean> staff_list) {
            this.staff_list = staff_list;
        }

        public static class StaffListBean {
            private String real_name;
            private String mobile;
            private String avatar;
            private String staff_id;
            /**
             * status is a free String, and its values are not checked here.
             */
            private String status;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
