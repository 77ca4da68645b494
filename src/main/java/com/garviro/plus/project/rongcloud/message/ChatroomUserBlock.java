/*
 * A chat room message naming a user blocked from the room by id. writeFields and readFields move
 * id to and from the JSON the base class encodes with extra and user. CREATOR rebuilds it from the
 * byte array in the parcel.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Block": the user id is blocked from the room. */
@MessageTag(value = "RC:Chatroom:User:Block", flag = MessageTag.ISPERSISTED)
public class ChatroomUserBlock extends ChatroomMessage {
    /**
     * Has no initializer, so the id readFields sets from the super constructor is kept.
     */
    private String id;

    public ChatroomUserBlock() {
    }

    public ChatroomUserBlock(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomUserBlock> CREATOR = new Creator<ChatroomUserBlock>() {
        @Override
        public ChatroomUserBlock createFromParcel(Parcel source) {
            return new ChatroomUserBlock(source.createByteArray());
        }

        @Override
        public ChatroomUserBlock[] newArray(int size) {
            return new ChatroomUserBlock[size];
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
        // putOpt leaves a null id out of the JSON.
        json.putOpt("id", id);
    }

    @Override
    protected void readFields(JSONObject json) {
        // A missing key gives null rather than an empty string.
        id = json.optString("id", null);
    }
}
