/*
 * Customizes the IM kit's conversation list rows so that discussion conversations show a
 * reminder-only unread indicator. Each row's icon URL, gather state, title and target id are
 * logged before the base adapter binds it.
 */
package com.garviro.plus.project.boss.fragment.preview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garviro.plus.project.boss.fragment.message.MessageFragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class MessageConversationAdapter extends ConversationListAdapter {
    private MessageFragment messageFragment;
    public MessageConversationAdapter(Context context, MessageFragment messageFragment) {
        super(context);
        this.messageFragment=messageFragment;
    }
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The unread type is changed on the item before super.bindView runs, so the base binding
        // reads REMIND_ONLY. Other conversation types keep whatever unread setting they already
        // had.
        if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);//设置不显示数字
        }
        Log.i("头像展示", "bindView: "+data.getIconUrl());
        Log.i("头像展示判断", "bindView: "+data.getConversationGatherState());
        Log.i("头像展姓名", "bindView: "+data.getUIConversationTitle());
        Log.i("头像展示接受者id", "bindView: "+data.getConversationTargetId());

        super.bindView(v, position, data);
    }
}
