/*
 * Read-only holder for a response with code and msg strings and a DataBean of real_name, mobile
 * and avatar. Neither level has setters, so within the language these private fields are assigned
 * only by reflection; otherwise every getter returns null.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class GetUserInfoBean {
    private DataBean data;
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String real_name;
        private String mobile;
        private String avatar;

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
