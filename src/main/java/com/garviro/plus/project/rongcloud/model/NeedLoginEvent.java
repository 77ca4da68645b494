package com.garviro.plus.project.rongcloud.model;

/** Posted on the event bus when an action in the chat room needs the viewer to join it first. */
public class NeedLoginEvent {
    private boolean needLogin;

    public NeedLoginEvent(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
