/*
 * Holds a DataBean with is_auto and upload_status strings, each with a getter and setter, plus a
 * setter for the outer data.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class UploadSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_auto is a String, not a boolean, so checks on it compare text.
         */
        private String is_auto;
        private String upload_status;

        public String getIs_auto() {
            return is_auto;
        }

        public void setIs_auto(String is_auto) {
            this.is_auto = is_auto;
        }

        public String getUpload_status() {
            return upload_status;
        }

        public void setUpload_status(String upload_status) {
            this.upload_status = upload_status;
        }
    }
}
