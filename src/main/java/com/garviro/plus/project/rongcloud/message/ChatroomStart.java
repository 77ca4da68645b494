package com.garviro.plus.project.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Start": the broadcast has started. */
@MessageTag(value = "RC:Chatroom:Start", flag = MessageTag.ISPERSISTED)
public class ChatroomStart extends ChatroomMessage {

    public ChatroomStart() {
    }

    public ChatroomStart(byte[] data) {
        decode(data);
    }

    public static final Parcelable.Creator<ChatroomStart> CREATOR = new Parcelable.Creator<ChatroomStart>() {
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
