package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Gift": the sender gives a gift. */
@MessageTag(value = "RC:Chatroom:Gift", flag = MessageTag.ISPERSISTED)
public class ChatroomGift extends ChatroomMessage {

    public ChatroomGift() {
    }

    public ChatroomGift(byte[] data) {
        decode(data);
    }

    public static final Parcelable.Creator<ChatroomGift> CREATOR = new Parcelable.Creator<ChatroomGift>() {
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
