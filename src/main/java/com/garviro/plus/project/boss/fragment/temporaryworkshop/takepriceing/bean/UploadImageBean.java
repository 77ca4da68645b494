package com.garviro.plus.project.boss.fragment.temporaryworkshop.takepriceing.bean;

/** One local picture of a part with the address it got once uploaded. */
public class UploadImageBean {
    private String id;
    private String path;
    private String uploadUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
