package com.garviro.plus.project.rongcloud.message;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Start": the broadcast has started. */
@MessageTag(value = "RC:Chatroom:Start", flag = MessageTag.ISPERSISTED)
public class ChatroomStart extends ChatroomMessage {
}
