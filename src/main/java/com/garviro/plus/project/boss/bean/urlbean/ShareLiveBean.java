/*
 * Wraps a DataBean of share parameters: share_img, webpageUrl, app_id, path and title, all strings
 * with getters only.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ShareLiveBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has the same fields as ShareQCodeBean.DataBean, except that this one has title where that
     * one has order_url_title.
     */
    public static class DataBean {
        private String share_img;
        private String webpageUrl;
        private String app_id;
        private String path;
        private String title;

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

        public String getTitle() {
            return title;
        }
    }
}
