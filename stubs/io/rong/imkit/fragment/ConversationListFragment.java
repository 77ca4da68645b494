// Stand-in for the Rong Cloud IM kit (io.rong.imkit.fragment.ConversationListFragment): lists the
// conversations of the local store whose types the URI names (query keys such as "private"), in
// the adapter set on it, refreshing when a message is stored. A click or long click goes to the
// listener set with RongIM.setConversationListBehaviorListener.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.LocalMessageStore;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationListFragment extends Fragment {

    private ConversationListAdapter adapter;
    private Uri uri;
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final List<Conversation.ConversationType> gathered = new ArrayList<>();
    private final LocalMessageStore.Listener storeListener = new LocalMessageStore.Listener() {
        @Override
        public void onStored(Message message) {
            refresh();
        }
    };

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        types.clear();
        gathered.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            String value = uri.getQueryParameter(type.getName());
            if (value != null) {
                types.add(type);
                if ("true".equals(value)) {
                    gathered.add(type);
                }
            }
        }
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(inflater.getContext());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener != null) {
                    listener.onConversationClick(view.getContext(), view, adapter.getItem(position));
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(view.getContext(), view, adapter.getItem(position));
            }
        });
        LocalMessageStore.addListener(storeListener);
        refresh();
        return listView;
    }

    @Override
    public void onDestroyView() {
        LocalMessageStore.removeListener(storeListener);
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        Conversation.ConversationType[] wanted = types.toArray(new Conversation.ConversationType[0]);
        for (Conversation conversation : LocalMessageStore.conversations(wanted)) {
            if (wanted.length == 0 || types.contains(conversation.getConversationType())) {
                adapter.add(UIConversation.obtain(conversation, gathered.contains(conversation.getConversationType())));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
