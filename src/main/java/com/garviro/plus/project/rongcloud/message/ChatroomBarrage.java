/*
 * A chat room message carrying one barrage text. Encoding goes through the base class, which adds
 * what writeFields puts, then extra and user. The byte[] constructor calls readFields to restore
 * content. CREATOR rebuilds the message from the byte array that writeToParcel stores.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Barrage": a text that flies over the video. */
@MessageTag(value = "RC:Chatroom:Barrage", flag = MessageTag.ISPERSISTED)
public class ChatroomBarrage extends ChatroomMessage {
    /**
     * Has no initializer, so the value readFields sets during the super constructor is kept.
     */
    private String content;

    public ChatroomBarrage() {
    }

    public ChatroomBarrage(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomBarrage> CREATOR = new Creator<ChatroomBarrage>() {
        @Override
        public ChatroomBarrage createFromParcel(Parcel source) {
            return new ChatroomBarrage(source.createByteArray());
        }

        @Override
        public ChatroomBarrage[] newArray(int size) {
            return new ChatroomBarrage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        // putOpt skips a null content, so the key is left out rather than written as null.
        json.putOpt("content", content);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing key gives null, matching an unset content.
        content = json.optString("content", null);
    }
}
