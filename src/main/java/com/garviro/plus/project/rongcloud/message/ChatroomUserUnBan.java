/*
 * A chat room message naming, by id, a user whose ban is lifted. writeFields and readFields move
 * id to and from the JSON the base class encodes with extra and user. CREATOR rebuilds it from the
 * parcel's byte array.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:UnBan": the user id may speak again. */
@MessageTag(value = "RC:Chatroom:User:UnBan", flag = MessageTag.ISPERSISTED)
public class ChatroomUserUnBan extends ChatroomMessage {
    /**
     * Has no initializer, so the id readFields sets in the super constructor survives.
     */
    private String id;

    public ChatroomUserUnBan() {
    }

    public ChatroomUserUnBan(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomUserUnBan> CREATOR = new Creator<ChatroomUserUnBan>() {
        @Override
        public ChatroomUserUnBan createFromParcel(Parcel source) {
            return new ChatroomUserUnBan(source.createByteArray());
        }

        @Override
        public ChatroomUserUnBan[] newArray(int size) {
            return new ChatroomUserUnBan[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        // A null id is omitted from the JSON by putOpt.
        json.putOpt("id", id);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing key gives null rather than an empty string.
        id = json.optString("id", null);
    }
}
