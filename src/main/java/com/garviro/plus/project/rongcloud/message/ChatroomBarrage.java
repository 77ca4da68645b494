package com.garviro.plus.project.rongcloud.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Barrage": a text that flies over the video. */
@MessageTag(value = "RC:Chatroom:Barrage", flag = MessageTag.ISPERSISTED)
public class ChatroomBarrage extends ChatroomMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.putOpt("content", content);
    }
}
