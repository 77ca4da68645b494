package com.garviro.plus.project.boss.bean.urlbean;

public class StoreUserBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String real_name;
        private String avatar;

        public String getReal_name() {
            return real_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
