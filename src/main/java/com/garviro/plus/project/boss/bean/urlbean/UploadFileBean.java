/*
 * Wraps a DataBean with a single fileurl string. Both levels have a getter and a setter, so the
 * object can be filled locally as well as read.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class UploadFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }
    }
}
