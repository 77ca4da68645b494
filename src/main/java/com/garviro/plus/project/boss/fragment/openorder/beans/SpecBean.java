/*
 * Holds the reply code and message plus a DataBean with a single spec string. Nothing is parsed,
 * and data stays null when absent, so reading spec needs a null check on data first.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;

/**
 * Reply giving the specification text of a project for a car model.
 */
public class SpecBean implements Serializable {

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
         * Text as received, with no length or format rule applied here.
         */
        private String spec;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }
    }
}
