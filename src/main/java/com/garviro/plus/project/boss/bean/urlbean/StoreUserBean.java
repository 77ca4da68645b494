/*
 * Wraps code, msg and a DataBean holding real_name and avatar, with setters on every field so the
 * object can be built locally as well as read.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class StoreUserBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DataBean carries only the two user fields, and setting data to null leaves code and msg
     * untouched.
     */
    public static class DataBean {
        private String real_name;
        private String avatar;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
