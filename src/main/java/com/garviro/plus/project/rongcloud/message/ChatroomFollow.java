/*
 * A chat room message with no fields of its own. Its bytes hold only the base class's extra and
 * user. CREATOR rebuilds it from the byte array written to the parcel.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Follow": the sender follows the broadcast. */
@MessageTag(value = "RC:Chatroom:Follow", flag = MessageTag.ISPERSISTED)
public class ChatroomFollow extends ChatroomMessage {
    public ChatroomFollow() {
    }

    /**
     * The sender is read from the decoded user key.
     */
    public ChatroomFollow(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomFollow> CREATOR = new Creator<ChatroomFollow>() {
        @Override
        public ChatroomFollow createFromParcel(Parcel source) {
            return new ChatroomFollow(source.createByteArray());
        }

        @Override
        public ChatroomFollow[] newArray(int size) {
            return new ChatroomFollow[size];
        }
    };
}
