package com.garviro.plus.project.rongcloud.message;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Gift": the sender gives a gift. */
@MessageTag(value = "RC:Chatroom:Gift", flag = MessageTag.ISPERSISTED)
public class ChatroomGift extends ChatroomMessage {
}
