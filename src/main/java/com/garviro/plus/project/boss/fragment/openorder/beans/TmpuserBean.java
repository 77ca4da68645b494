package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * Reply creating a temporary user for a customer not yet registered: the id to use for them
 * (a number, as UserInfo keeps it).
 */
public class TmpuserBean implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int tmp_user_id;

        public int getTmp_user_id() {
            return tmp_user_id;
        }

        public void setTmp_user_id(int tmp_user_id) {
            this.tmp_user_id = tmp_user_id;
        }
    }
}
