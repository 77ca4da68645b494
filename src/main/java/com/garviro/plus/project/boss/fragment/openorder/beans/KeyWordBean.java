/*
 * Holds the code and msg envelope and data as a list of DataBean entries, each carrying one
 * keyword name.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the keywords that match the text typed.
 */
public class KeyWordBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Entries keep the reply's order, and duplicates are not removed here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * name is the only field and is null if the entry lacked it.
     */
    public static class DataBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
