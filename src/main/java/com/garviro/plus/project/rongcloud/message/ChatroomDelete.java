/*
 * A chat room message naming, by id, a sent message to take back. Only id is its own field. The
 * base class adds extra and user when encoding and restores them in the byte[] constructor.
 * CREATOR rebuilds it from the parcel's byte array.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Delete": the sent message whose UId is id is taken back. */
@MessageTag(value = "RC:Chatroom:Delete", flag = MessageTag.ISPERSISTED)
public class ChatroomDelete extends ChatroomMessage {
    /**
     * Has no initializer, so the value readFields sets from the super constructor survives.
     */
    private String id;

    public ChatroomDelete() {
    }

    public ChatroomDelete(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomDelete> CREATOR = new Creator<ChatroomDelete>() {
        @Override
        public ChatroomDelete createFromParcel(Parcel source) {
            return new ChatroomDelete(source.createByteArray());
        }

        @Override
        public ChatroomDelete[] newArray(int size) {
            return new ChatroomDelete[size];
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
        // A null id is left out of the JSON by putOpt.
        json.putOpt("id", id);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing key gives null rather than an empty string.
        id = json.optString("id", null);
    }
}
