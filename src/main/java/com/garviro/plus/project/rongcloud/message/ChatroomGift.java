/*
 * A chat room message with no fields of its own. It encodes and decodes only the base class's
 * extra and user. CREATOR rebuilds it from the parcel's byte array.
 */
package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Gift": the sender gives a gift. */
@MessageTag(value = "RC:Chatroom:Gift", flag = MessageTag.ISPERSISTED)
public class ChatroomGift extends ChatroomMessage {
    public ChatroomGift() {
    }

    /**
     * Decoding restores only extra and user info.
     */
    public ChatroomGift(byte[] data) {
        super(data);
    }

    public static final Creator<ChatroomGift> CREATOR = new Creator<ChatroomGift>() {
        @Override
        public ChatroomGift createFromParcel(Parcel source) {
            return new ChatroomGift(source.createByteArray());
        }

        @Override
        public ChatroomGift[] newArray(int size) {
            return new ChatroomGift[size];
        }
    };
}
