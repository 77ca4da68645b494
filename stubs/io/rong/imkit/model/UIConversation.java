// Stand-in for the Rong Cloud IM kit (io.rong.imkit.model.UIConversation): a conversation as the
// conversation list shows it, with the title and portrait taken from the app's user info.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {

    public enum UnreadRemindType {
        NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String title;
    private Uri iconUrl;
    private boolean gathered;
    private int unreadCount;
    private long time;
    private MessageContent messageContent;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public static UIConversation obtain(Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.senderId = conversation.getSenderUserId();
        ui.gathered = gathered;
        ui.unreadCount = conversation.getUnreadMessageCount();
        ui.time = conversation.getSentTime();
        ui.messageContent = conversation.getLatestMessage();
        ui.title = conversation.getConversationTitle();
        UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        if (info != null) {
            if (info.getName() != null) {
                ui.title = info.getName();
            }
            ui.iconUrl = info.getPortraitUri();
        }
        if (ui.title == null) {
            ui.title = conversation.getTargetId();
        }
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean getConversationGatherState() {
        return gathered;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public long getUIConversationTime() {
        return time;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType type) {
        this.unreadType = type;
    }
}
