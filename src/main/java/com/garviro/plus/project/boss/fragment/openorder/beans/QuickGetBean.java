/*
 * Holds the reply's status code, message and a DataBean whose list has one ListBean per way to
 * earn credits. Each ListBean carries display fields (title, num, share_img), share target fields
 * (webpageUrl, app_id, path) and a free-form content value. Nothing here validates or branches on
 * list_id, so choosing between task, share and package is left to the code that reads it.
 */
package com.garviro.plus.project.boss.fragment.openorder.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing the ways to get more quick-check credits: list_id "1" a task (certification),
 * "2" sharing a mini program, any other a package to buy.
 */
public class QuickGetBean implements Serializable {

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
         * May be null when the reply has no list, which is a different state from an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * Kept as text, so matching is by exact string: "01" does not equal "1".
             */
            private String list_id;
            private String title;
            /**
             * Count as text; parse before any arithmetic, and expect parsing to fail on an empty
             * or null value.
             */
            private String num;
            private String share_img;
            private String webpageUrl;
            private String app_id;
            private String path;
            /** Sent back as JSON with the share reward request, as the server gave it. */
            private Object content;

            public String getList_id() {
                return list_id;
            }

            public void setList_id(String list_id) {
                this.list_id = list_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getWebpageUrl() {
                return webpageUrl;
            }

            public void setWebpageUrl(String webpageUrl) {
                this.webpageUrl = webpageUrl;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            /**
             * Declared as Object, so the runtime type is whatever filled it; Java serialization of
             * a ListBean throws NotSerializableException if that object is not Serializable.
             */
            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }
        }
    }
}
