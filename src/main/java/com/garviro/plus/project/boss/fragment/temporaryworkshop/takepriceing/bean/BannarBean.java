/*
 * Holds the banner reply: a code, a message and a list whose entries each carry one image string.
 * The list is null until set, not empty, so a caller checks for null before looping over it.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

import java.util.List;

/** Banner pictures of the workshop home page, read with Gson. */
public class BannarBean {
    private String code;
    private String msg;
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
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
