/*
 * A chat room message with no fields of its own. It encodes and decodes only the base class's
 * extra and user, which identify who left. CREATOR rebuilds it from the parcel's bytes.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Quit": the sender has left the room. */
@MessageTag(value = "RC:Chatroom:User:Quit", flag = MessageTag.ISPERSISTED)
public class ChatroomUserQuit extends ChatroomMessage {
    public ChatroomUserQuit() {
    }

    /**
     * Decoding restores only extra and the sender's user info.
     */
    public ChatroomUserQuit(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomUserQuit> CREATOR = new Creator<ChatroomUserQuit>() {
        @Override
        public ChatroomUserQuit createFromParcel(Parcel source) {
            return new ChatroomUserQuit(source.createByteArray());
        }

        @Override
        public ChatroomUserQuit[] newArray(int size) {
            return new ChatroomUserQuit[size];
        }
    };
}
