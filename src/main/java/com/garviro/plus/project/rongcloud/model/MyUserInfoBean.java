package com.garviro.plus.project.rongcloud.model;

/**
 * The sender as the chat room messages carry it in their extra text (as JSON): id, name, portrait,
 * the name shown, and whether they speak for the official team (1) or not (0).
 */
public class MyUserInfoBean {
    private String userId;
    private String name;
    private String portraitUri;
    private String targetName;
    private int is_official;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }
}
