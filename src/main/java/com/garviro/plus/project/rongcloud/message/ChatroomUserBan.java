/*
 * A chat room message naming a user and how long they are banned from speaking. writeFields and
 * readFields move id and duration to and from the JSON the base class encodes with extra and user.
 * CREATOR rebuilds it from the parcel's bytes.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Ban": the user id may not speak for duration minutes. */
@MessageTag(value = "RC:Chatroom:User:Ban", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBan extends ChatroomMessage {
    /**
     * Neither field has an initializer, so the values readFields sets during the super constructor
     * are kept.
     */
    private String id;
    private int duration;

    public ChatroomUserBan() {
    }

    public ChatroomUserBan(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomUserBan> CREATOR = new Creator<ChatroomUserBan>() {
        @Override
        public ChatroomUserBan createFromParcel(Parcel source) {
            return new ChatroomUserBan(source.createByteArray());
        }

        @Override
        public ChatroomUserBan[] newArray(int size) {
            return new ChatroomUserBan[size];
        }
    };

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
        // id is left out when null, but duration is always written, 0 included.
        json.putOpt("id", id);
        json.put("duration", duration);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing id reads as null, and a missing or non-numeric duration reads as 0.
        id = json.optString("id", null);
        duration = json.optInt("duration");
    }
}
