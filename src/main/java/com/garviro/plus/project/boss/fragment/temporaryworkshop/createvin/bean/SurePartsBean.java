/*
 * Holds one reply: a status code and message beside a list of recognised parts, each with a name,
 * code, area and picture path. Only the outer fields have setters. The parts' fields are read-only
 * here and get values only when a reflective reader fills them.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.createvin.bean;

import java.util.List;

/** Parts recognised for a car, read with Gson. */
public class SurePartsBean {
    private String code;
    private String msg;
    /**
     * Stays null until it is set or filled, so check it before iterating.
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

    public static class DataBean {
        private String partName;
        private String partCode;
        private String partArea;
        private String picPath;

        public String getPartName() {
            return partName;
        }

        public String getPartCode() {
            return partCode;
        }

        public String getPartArea() {
            return partArea;
        }

        public String getPicPath() {
            return picPath;
        }
    }
}
