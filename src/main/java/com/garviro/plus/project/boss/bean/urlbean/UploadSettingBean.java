package com.garviro.plus.project.boss.bean.urlbean;

public class UploadSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_auto;
        private String upload_status;

        public String getIs_auto() {
            return is_auto;
        }

        public String getUpload_status() {
            return upload_status;
        }
    }
}
