package com.garviro.plus.project.rongcloud.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:UnBan": the user id may speak again. */
@MessageTag(value = "RC:Chatroom:User:UnBan", flag = MessageTag.ISPERSISTED)
public class ChatroomUserUnBan extends ChatroomMessage {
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
