/*
 * Read-only shape of a nested result: a message, plus data whose staff_info holds an alias.
 * Nothing in these methods assigns the fields, so each getter returns null unless the fields are
 * filled from outside.
 */
package com.garviro.plus.project.boss.bean.basebean;

public class LoginInfoBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.StaffInfoBean staff_info;

        public DataBean.StaffInfoBean getStaff_info() {
            return staff_info;
        }

        public static class StaffInfoBean {
            private String alias;

            public String getAlias() {
                return alias;
            }
        }
    }
}
