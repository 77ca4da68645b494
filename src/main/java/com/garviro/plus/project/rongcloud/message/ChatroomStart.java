/*
 * A chat room message with no fields of its own. Its bytes hold only the base class's extra and
 * user. CREATOR rebuilds it from the byte array in the parcel.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Start": the broadcast has started. */
@MessageTag(value = "RC:Chatroom:Start", flag = MessageTag.ISPERSISTED)
public class ChatroomStart extends ChatroomMessage {
    public ChatroomStart() {
    }

    /**
     * Decoding restores only extra and user info.
     */
    public ChatroomStart(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomStart> CREATOR = new Creator<ChatroomStart>() {
        @Override
        public ChatroomStart createFromParcel(Parcel source) {
            return new ChatroomStart(source.createByteArray());
        }

        @Override
        public ChatroomStart[] newArray(int size) {
            return new ChatroomStart[size];
        }
    };
}
