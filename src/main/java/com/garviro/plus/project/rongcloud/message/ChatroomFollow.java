package com.garviro.plus.project.rongcloud.message;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:Follow": the sender follows the broadcast. */
@MessageTag(value = "RC:Chatroom:Follow", flag = MessageTag.ISPERSISTED)
public class ChatroomFollow extends ChatroomMessage {
}
