package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:End": the broadcast has ended. */
@MessageTag(value = "RC:Chatroom:End", flag = MessageTag.ISPERSISTED)
public class ChatroomEnd extends ChatroomMessage {

    public ChatroomEnd() {
    }

    public ChatroomEnd(byte[] data) {
        decode(data);
    }

    public static final Parcelable.Creator<ChatroomEnd> CREATOR = new Parcelable.Creator<ChatroomEnd>() {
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
