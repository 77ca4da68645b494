package com.garviro.plus.project.boss.fragment.message.icarzoocontent;

/** The sender of a chat card, sent with it as the from_user JSON: name, portrait and user id. */
public class FromUserBean {
    private String name;
    private String portrait;
    private String uid;

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
