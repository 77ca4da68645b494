/*
 * Response with a code, a msg and a list of entries that each hold only a name. Every field has a
 * setter, so the bean can be built in code as well as read.
 */
package com.garviro.plus.project.boss.bean.urlbean;

import java.util.List;

public class BJAddPartsBean {
    private List<DataBean> data;
    private String code;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
