/*
 * Holds the code and msg envelope and a Serializable DataBean with two separate lists: search_list
 * of AddTow30 groups and result_list of AddOne4 entries.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the parts search of a project: the filter groups (search_list) and the matching
 * parts (result_list).
 */
public class AddTow implements Serializable {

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
        /**
         * The two lists are stored separately and nothing here links a group option to a result,
         * so either one may be null or empty on its own.
         */
        private List<AddTow30> search_list;
        private List<AddOne4> result_list;

        public List<AddTow30> getSearch_list() {
            return search_list;
        }

        public void setSearch_list(List<AddTow30> search_list) {
            this.search_list = search_list;
        }

        /**
         * Returns the stored list itself, so changes made through it remain in this object.
         */
        public List<AddOne4> getResult_list() {
            return result_list;
        }

        public void setResult_list(List<AddOne4> result_list) {
            this.result_list = result_list;
        }
    }
}
