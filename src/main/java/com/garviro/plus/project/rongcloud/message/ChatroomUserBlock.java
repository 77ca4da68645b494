package com.garviro.plus.project.rongcloud.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Block": the user id is blocked from the room. */
@MessageTag(value = "RC:Chatroom:User:Block", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBlock extends ChatroomMessage {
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
