/*
 * Wraps the IM client's static calls for one chat room at a time, sharing static state across the
 * app. A successful joinChatRoom records the room id. sendMessage and the receive listener both
 * use that id, and a successful quit clears it. The first addEventHandler installs one global
 * receive listener. Incoming room messages and the results of sends all go through handleEvent,
 * which posts a copy to each registered Handler. Handlers therefore run on their own threads, not
 * inside the IM callbacks.
 */
package com.garviro.plus.project.rongcloud;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The live broadcast's chat room over the IM client: connects, joins and quits one chat room at a
 * time, sends messages to it as the current user, and tells the registered handlers of each
 * message that arrives in the room (what MESSAGE_ARRIVED), is sent (MESSAGE_SENT) or fails to send
 * (MESSAGE_SEND_ERROR), with the io.rong Message as obj.
 */
public class RongChatManager {
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = 2;

    /**
     * Static, so a handler stays registered across screens until removeEventHandler; the contains
     * check in addEventHandler keeps each handler in the list at most once.
     */
    private static final List<Handler> eventHandlers = new ArrayList<>();
    private static UserInfo currentUser;
    /**
     * Set only when a join succeeds and cleared only when a quit succeeds; sendMessage targets it
     * and the receive listener filters on it.
     */
    private static String currentRoomId;
    /**
     * Ensures the global receive listener is installed only once; nothing in this class resets it
     * or removes the listener.
     */
    private static boolean listening;

    private RongChatManager() {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /** The user the messages are sent as. */
    public static UserInfo getUserInfo() {
        return currentUser;
    }

    public static void joinChatRoom(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Recorded only on success, so a failed join leaves the previous room id in place.
                currentRoomId = roomId;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** Quits the joined chat room; the callback runs before the room is forgotten. */
    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(currentRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                currentRoomId = null;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /** Sends the message to the joined chat room. */
    public static void sendMessage(MessageContent content) {
        // Without a current user, the content keeps whatever user info it already carried.
        if (currentUser != null) {
            content.setUserInfo(currentUser);
        }
        // Before any successful join, currentRoomId is null and the message is built with a null
        // target id.
        Message message = Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content);
        // The success and error results both reach every handler: success as MESSAGE_SENT and
        // failure as MESSAGE_SEND_ERROR, each with the message; onAttached posts nothing.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                handleEvent(MESSAGE_SENT, message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                handleEvent(MESSAGE_SEND_ERROR, message);
            }
        });
    }

    public static void addEventHandler(Handler handler) {
        if (!listening) {
            listening = true;
            RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int left) {
                    // Only chat room messages whose target is the joined room are posted,
                    // returning true; everything else, including everything while no room is
                    // joined, returns false.
                    if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                            && message.getTargetId() != null && message.getTargetId().equals(currentRoomId)) {
                        handleEvent(MESSAGE_ARRIVED, message);
                        return true;
                    }
                    return false;
                }
            });
        }
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlers.remove(handler);
    }

    private static void handleEvent(int what, Object obj) {
        // Iterates over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Handler handler : new ArrayList<>(eventHandlers)) {
            // Each handler gets its own android.os.Message, with what and obj set and the handler
            // as its target.
            handler.sendMessage(android.os.Message.obtain(handler, what, obj));
        }
    }
}
