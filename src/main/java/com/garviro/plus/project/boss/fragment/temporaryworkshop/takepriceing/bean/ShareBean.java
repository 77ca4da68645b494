/*
 * Holds a code, a message and a DataBean of five strings that are used together for one share: an
 * image, a page URL, an app id, a path and a title.
 */
package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** What sharing an inquiry to WeChat needs, read with Gson. */
public class ShareBean {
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

    public static class DataBean {
        private String share_img;
        private String webpageUrl;
        private String app_id;
        /**
         * path is the only field here with a setter, so a caller can replace it after the reply is
         * read while the other four stay as received. webpageUrl is camelCase unlike its
         * neighbours; with name-based JSON mapping, renaming it would leave it unfilled.
         */
        private String path;
        private String order_url_title;

        public String getShare_img() {
            return share_img;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getOrder_url_title() {
            return order_url_title;
        }
    }
}
