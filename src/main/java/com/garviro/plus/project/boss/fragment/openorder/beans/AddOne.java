/*
 * Holds the code and msg envelope and a DataBean whose recomend_list carries AddOne3 categories.
 * Every level shown implements Serializable, so the tree can travel as one object.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /order/project_management/search_recommend with code "200": the recommendations
 * grouped by category.
 */
public class AddOne implements Serializable {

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
         * A missing list reads as null, not empty, so check it before iterating.
         */
        private List<AddOne3> recomend_list;

        public List<AddOne3> getRecomend_list() {
            return recomend_list;
        }

        public void setRecomend_list(List<AddOne3> recomend_list) {
            this.recomend_list = recomend_list;
        }
    }
}
