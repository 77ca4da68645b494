package com.garviro.plus.project.rongcloud.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Delete": the sent message whose UId is id is taken back. */
@MessageTag(value = "RC:Chatroom:Delete", flag = MessageTag.ISPERSISTED)
public class ChatroomDelete extends ChatroomMessage {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.putOpt("id", id);
    }
}
