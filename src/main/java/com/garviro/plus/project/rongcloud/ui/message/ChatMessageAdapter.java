package com.garviro.plus.project.rongcloud.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garviro.plus.project.rongcloud.message.ChatroomBarrage;
import com.garviro.plus.project.rongcloud.message.ChatroomEnd;
import com.garviro.plus.project.rongcloud.message.ChatroomFollow;
import com.garviro.plus.project.rongcloud.message.ChatroomLike;
import com.garviro.plus.project.rongcloud.message.ChatroomMessage;
import com.garviro.plus.project.rongcloud.message.ChatroomStart;
import com.garviro.plus.project.rongcloud.message.ChatroomUserBan;
import com.garviro.plus.project.rongcloud.message.ChatroomUserBlock;
import com.garviro.plus.project.rongcloud.message.ChatroomUserQuit;
import com.garviro.plus.project.rongcloud.message.ChatroomUserUnBan;
import com.garviro.plus.project.rongcloud.message.ChatroomWelcome;
import com.garviro.plus.project.rongcloud.model.BanWarnMessage;
import com.garviro.plus.project.rongcloud.model.MyUserInfoBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/** The live chat room's message list: one line per message, "sender: text" or a notice. */
public class ChatMessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<Message> messages = new ArrayList<>();

    public ChatMessageAdapter(Context context) {
        this.context = context;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void addMessage(Message message) {
        messages.add(message);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(describe(messages.get(position).getContent()));
        return textView;
    }

    private String describe(MessageContent content) {
        String name = senderName(content);
        if (content instanceof TextMessage) {
            return name + "：" + ((TextMessage) content).getContent();
        } else if (content instanceof ChatroomBarrage) {
            return name + "：" + ((ChatroomBarrage) content).getContent();
        } else if (content instanceof ChatroomWelcome) {
            return name + " 进入直播间";
        } else if (content instanceof ChatroomUserQuit) {
            return name + " 离开直播间";
        } else if (content instanceof ChatroomFollow) {
            return name + " 关注了直播";
        } else if (content instanceof ChatroomLike) {
            return name + " 点赞了";
        } else if (content instanceof ChatroomStart) {
            return "直播开始了";
        } else if (content instanceof ChatroomEnd) {
            return "直播已结束";
        } else if (content instanceof ChatroomUserBan) {
            return name + " 被禁言" + ((ChatroomUserBan) content).getDuration() + "分钟";
        } else if (content instanceof ChatroomUserUnBan) {
            return name + " 被解除禁言";
        } else if (content instanceof ChatroomUserBlock) {
            return name + " 被管理员禁封";
        } else if (content instanceof BanWarnMessage) {
            return "您已被禁言";
        }
        return "";
    }

    /** The sender's name from the message's extra (MyUserInfoBean JSON), else its user info. */
    private String senderName(MessageContent content) {
        String extra = null;
        if (content instanceof ChatroomMessage) {
            extra = ((ChatroomMessage) content).getExtra();
        } else if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        }
        if (!TextUtils.isEmpty(extra)) {
            try {
                MyUserInfoBean bean = new Gson().fromJson(extra, MyUserInfoBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                    return bean.getName();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        UserInfo user = content == null ? null : content.getUserInfo();
        return user == null || user.getName() == null ? "" : user.getName();
    }
}
