// Part of the stand-in for the Rong Cloud IM SDK: there is no IM server here, so the client keeps
// its conversations and messages in this in-memory store. Sent messages are stored as SEND;
// receive(Message) stores a message as RECEIVE and hands it to the app's receive listener, the way
// the server's delivery would (only a test or a local caller delivers anything).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class LocalMessageStore {

    /** Told each time a message is stored or its conversation read, on the main thread. */
    public interface Listener {
        void onStored(Message message);
    }

    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static int nextMessageId = 1;

    private LocalMessageStore() {
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /** Stores the message in its conversation (created when new) and gives it an id and times. */
    public static synchronized Message store(Message message) {
        long now = System.currentTimeMillis();
        message.setMessageId(nextMessageId++);
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        if (message.getSentTime() == 0) {
            message.setSentTime(now);
        }
        message.setReceivedTime(now);
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = Conversation.obtain(message.getConversationType(), message.getTargetId(), null);
        }
        conversation.setLatestMessage(message.getContent());
        conversation.setLatestMessageId(message.getMessageId());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        conversation.setReceivedTime(message.getReceivedTime());
        conversation.setObjectName(message.getObjectName());
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        // The latest conversation goes first, as the conversation list shows them.
        Map<String, Conversation> reordered = new LinkedHashMap<>();
        reordered.put(key, conversation);
        reordered.putAll(conversations);
        conversations.clear();
        conversations.putAll(reordered);
        tell(message);
        return message;
    }

    /**
     * Delivers an incoming message: stores it as received and hands it to the listener set with
     * RongIMClient.setOnReceiveMessageListener, on the main thread.
     */
    public static void receive(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        store(message);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                RongIMClient.OnReceiveMessageListener listener = RongIMClient.receiveListener;
                if (listener != null) {
                    listener.onReceived(message, 0);
                }
            }
        });
    }

    /** The conversations of the given types (all when none given), latest first. */
    public static synchronized List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null ? null : Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted == null || wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                result.add(conversation);
            }
        }
        return result;
    }

    /** The messages of one conversation, oldest first. */
    public static synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Marks a conversation read; the listeners are told with its latest message. */
    static synchronized boolean clearUnread(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        List<Message> list = messages.get(key(type, targetId));
        if (conversation != null && conversation.getUnreadMessageCount() > 0) {
            conversation.setUnreadMessageCount(0);
            tell(list.get(list.size() - 1));
        }
        return true;
    }

    private static void tell(final Message message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onStored(message);
                }
            }
        });
    }

    static synchronized void removeConversation(Conversation.ConversationType type, String targetId) {
        conversations.remove(key(type, targetId));
        messages.remove(key(type, targetId));
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Empties the store (a fresh start, e.g. between tests). */
    public static synchronized void clear() {
        conversations.clear();
        messages.clear();
        listeners.clear();
        nextMessageId = 1;
    }
}
