// Stand-in for the Rong Cloud IM SDK (io.rong.imlib.RongIMClient). No IM server can be reached
// here, so the client works locally: connect succeeds for any non-empty token (an empty one is
// reported as incorrect) and the connected user's id is the token's text before the first '@'
// (the whole token when it has none); sent messages go into the in-memory LocalMessageStore and
// are reported sent; chat rooms are joined and left locally. Callbacks come on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected"),
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_CHATROOM_NOT_EXIST(23410, "chatroom does not exist"),
        RC_NET_CHANNEL_INVALID(30001, "connection is not available"),
        RC_NET_UNAVAILABLE(30002, "network is unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "message response timeout"),
        RC_CONN_TOKEN_INCORRECT(31004, "token is incorrect"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid.");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** @param left how many messages are still to come in this batch */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Connect result. onSuccess gets the connected user's id; a callback may take it as a String
     * or as an Object, so the String form hands on to the Object form unless overridden.
     */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onError(ErrorCode errorCode);

        public void onSuccess(String userId) {
            onSuccess((Object) userId);
        }

        public void onSuccess(Object userId) {
        }
    }

    private static final RongIMClient instance = new RongIMClient();
    static Context context;
    static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private String currentChatRoomId;

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /** Starts the client in a new process: the in-memory store starts empty. */
    public static void init(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
        LocalMessageStore.clear();
    }

    public static void init(Context appContext, String appKey) {
        init(appContext);
    }

    /** Registers a message class; it must carry @MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        if (type == null || type.getAnnotation(MessageTag.class) == null) {
            throw new AnnotationNotFoundException();
        }
        synchronized (messageTypes) {
            if (!messageTypes.contains(type)) {
                messageTypes.add(type);
            }
        }
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            instance.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            LocalMessageStore.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return instance;
        }
        int at = token.indexOf('@');
        final String userId = at >= 0 ? token.substring(0, at) : token;
        instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        instance.currentUserId = userId;
        instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            LocalMessageStore.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(newStatus);
                }
            });
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        currentChatRoomId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        currentUserId = null;
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final boolean ok = connected() && !TextUtils.isEmpty(chatRoomId);
        if (ok) {
            currentChatRoomId = chatRoomId;
        }
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(TextUtils.isEmpty(chatRoomId) ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void joinExistChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        joinChatRoom(chatRoomId, defMessageCount, callback);
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        final boolean wasIn = chatRoomId != null && chatRoomId.equals(currentChatRoomId);
        if (wasIn) {
            currentChatRoomId = null;
        }
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (wasIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.NOT_IN_CHATROOM);
                }
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Stores the message as sent by the current user and reports it attached, then sent. When not
     * connected (or not in the chat room it is addressed to) it is stored as failed and reported
     * as an error.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        final ErrorCode error;
        if (!connected()) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && (message.getTargetId() == null || !message.getTargetId().equals(currentChatRoomId))) {
            error = ErrorCode.NOT_IN_CHATROOM;
        } else {
            error = null;
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        LocalMessageStore.store(message);
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onAttached(message);
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /** The stored conversations, latest first. */
    public List<Conversation> getConversationList() {
        return LocalMessageStore.conversations();
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> list = LocalMessageStore.conversations(types);
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(list);
            }
        });
    }

    /** Up to count stored messages older than oldestMessageId (-1: the latest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        List<Message> all = LocalMessageStore.messages(type, targetId);
        final List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) {
                result.add(all.get(i));
            }
        }
        LocalMessageStore.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        return LocalMessageStore.clearUnread(type, targetId);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final ResultCallback<Boolean> callback) {
        final boolean ok = LocalMessageStore.clearUnread(type, targetId);
        if (callback != null) {
            LocalMessageStore.runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(ok);
                }
            });
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId) {
        LocalMessageStore.removeConversation(type, targetId);
    }
}
