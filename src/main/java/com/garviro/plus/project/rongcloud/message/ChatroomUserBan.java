package com.garviro.plus.project.rongcloud.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Ban": the user id may not speak for duration minutes. */
@MessageTag(value = "RC:Chatroom:User:Ban", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBan extends ChatroomMessage {
    private String id;
    private int duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Minutes the user may not speak. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.putOpt("id", id);
        json.put("duration", duration);
    }
}
