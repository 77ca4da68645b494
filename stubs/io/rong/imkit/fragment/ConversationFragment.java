// Stand-in for the Rong Cloud IM kit (io.rong.imkit.fragment.ConversationFragment): one
// conversation of the local store, named by a URI such as rong://pkg/conversation/private?targetId=x.
// Its messages are listed oldest first, each drawn by the registered template for its class (a
// text message, or one without a template, as plain text) and refreshed when a message is stored;
// below them the RongExtension bar sends text and holds the registered plugins. Opening it clears
// its unread count, and a message stored in it while its view is there is read as it shows.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final LocalMessageStore.Listener storeListener = new LocalMessageStore.Listener() {
        @Override
        public void onStored(Message message) {
            if (message.getConversationType() == conversationType && targetId != null
                    && targetId.equals(message.getTargetId())) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
                refresh();
            }
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        List<String> segments = uri.getPathSegments();
        String typeName = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        conversationType = null;
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                conversationType = type;
            }
        }
        targetId = uri.getQueryParameter("targetId");
    }

    public Uri getUri() {
        return uri;
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        // The latest message shows at the bottom, as a chat does.
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                IContainerItemProvider.MessageProvider provider = providerFor(message.getContent());
                if (provider != null) {
                    provider.onItemClick(view, position, message.getContent(), UIMessage.obtain(message));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LocalMessageStore.addListener(storeListener);
        // Opening a conversation reads its messages, as the kit's conversation screen does.
        if (conversationType != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        LocalMessageStore.removeListener(storeListener);
        super.onDestroyView();
    }

    private void refresh() {
        messages.clear();
        if (conversationType != null) {
            messages.addAll(LocalMessageStore.messages(conversationType, targetId));
        }
        adapter.notifyDataSetChanged();
    }

    private static IContainerItemProvider.MessageProvider providerFor(MessageContent content) {
        return content == null ? null : RongIM.getMessageTemplate(content.getClass());
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are not reused: rows of different templates have different layouts.
            Message message = messages.get(position);
            MessageContent content = message.getContent();
            IContainerItemProvider.MessageProvider provider = providerFor(content);
            // A sent message on the right, a received one on the left.
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
            row.setPadding(24, 12, 24, 12);
            if (provider != null) {
                View view = provider.newView(parent.getContext(), row);
                provider.bindView(view, position, UIMessage.obtain(message));
                row.addView(view);
                return row;
            }
            // A text: green when sent, grey when received.
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 12, 24, 12);
            text.setTextColor(0xFF333333);
            text.setBackgroundColor(sent ? 0xFFC8E6C9 : 0xFFEEEEEE);
            if (content instanceof TextMessage) {
                text.setText(((TextMessage) content).getContent());
            } else {
                text.setText(message.getObjectName() == null ? "" : "[" + message.getObjectName() + "]");
            }
            row.addView(text);
            return row;
        }
    }
}
