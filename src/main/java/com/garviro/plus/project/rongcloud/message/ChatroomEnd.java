/*
 * A chat room message with no fields of its own. It encodes and decodes only the base class's
 * extra and user. CREATOR rebuilds it from the parcel's byte array.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:End": the broadcast has ended. */
@MessageTag(value = "RC:Chatroom:End", flag = MessageTag.ISPERSISTED)
public class ChatroomEnd extends ChatroomMessage {
    public ChatroomEnd() {
    }

    /**
     * Decoding restores only extra and the sender's user info.
     */
    public ChatroomEnd(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomEnd> CREATOR = new Creator<ChatroomEnd>() {
        @Override
        public ChatroomEnd createFromParcel(Parcel source) {
            return new ChatroomEnd(source.createByteArray());
        }

        @Override
        public ChatroomEnd[] newArray(int size) {
            return new ChatroomEnd[size];
        }
    };
}
