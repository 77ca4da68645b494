package com.garviro.plus.project.rongcloud.message;

import io.rong.imlib.MessageTag;

/** The chat room message "RC:Chatroom:User:Quit": the sender has left the room. */
@MessageTag(value = "RC:Chatroom:User:Quit", flag = MessageTag.ISPERSISTED)
public class ChatroomUserQuit extends ChatroomMessage {
}
