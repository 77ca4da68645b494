/*
 * A chat room message naming, by id, a user who joined. writeFields and readFields move id to and
 * from the JSON the base class encodes with extra and user. CREATOR rebuilds it from the byte
 * array in the parcel.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Welcome": the user id has joined the room. */
@MessageTag(value = "RC:Chatroom:Welcome", flag = MessageTag.ISPERSISTED)
public class ChatroomWelcome extends ChatroomMessage {
    /**
     * Has no initializer, so the value readFields sets from the super constructor is kept.
     */
    private String id;

    public ChatroomWelcome() {
    }

    public ChatroomWelcome(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomWelcome> CREATOR = new Creator<ChatroomWelcome>() {
        @Override
        public ChatroomWelcome createFromParcel(Parcel source) {
            return new ChatroomWelcome(source.createByteArray());
        }

        @Override
        public ChatroomWelcome[] newArray(int size) {
            return new ChatroomWelcome[size];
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
        // putOpt omits a null id.
        json.putOpt("id", id);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing key reads as null rather than an empty string.
        id = json.optString("id", null);
    }
}
