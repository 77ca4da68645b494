package com.garviro.plus.project.rongcloud.message;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:End": the broadcast has ended. */
@MessageTag(value = "RC:Chatroom:End", flag = MessageTag.ISPERSISTED)
public class ChatroomEnd extends ChatroomMessage {
}
