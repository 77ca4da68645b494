/*
 * data is a list of DataBean entries, each holding staff_id, real_name, mobile, add_time and
 * is_admin as read-only strings.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class SubscribeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String staff_id;
        private String real_name;
        private String mobile;
        private String add_time;
        /**
         * is_admin is a String, not a boolean, so testing it means comparing text.
         */
        private String is_admin;

        public String getStaff_id() {
            return staff_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getIs_admin() {
            return is_admin;
        }
    }
}
