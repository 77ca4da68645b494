/*
 * Renders a simple custom message as either a share-prompt row or a system-notice row, chosen by
 * the raw msg_data string rather than by parsed JSON. newView inflates the layout and keeps the
 * child views in a holder set as the view's tag. bindView passes the content to setSimpleView,
 * which reads that holder back. Taps on the item itself do nothing, and only the two buttons on
 * the share row post events.
 */
package com.garviro.plus.project.boss.fragment.message.icarzoocontent;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garviro.plus.R;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPlugnBean;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义简单类型的消息
 */
@ProviderTag(messageContent = GarviroMessageContentSimple.class, showPortrait = false,centerInHorizontal = true)
public class GarviroMessageProviderSimple extends IContainerItemProvider.MessageProvider<GarviroMessageContentSimple> {

    /**
     * Built once per view in newView and read back from the tag on every bind.
     */
    class GarviroMessageSimpleHolder {
        TextView tvInfo;//系统样式简单消息内容
        ImageView imageNotice;
        LinearLayout llStyle;
        TextView tvShortMsg, tvShare, tvMessage;
        RelativeLayout rlStyle;
    }

    private Context context;

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_simple, group, false);
        GarviroMessageSimpleHolder holder = new GarviroMessageSimpleHolder();
        holder.llStyle = (LinearLayout) view.findViewById(R.id.llStyle);
        holder.rlStyle = (RelativeLayout) view.findViewById(R.id.rlStyle);
        holder.imageNotice = (ImageView) view.findViewById(R.id.imageNotice);
        holder.tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        holder.tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        holder.tvShortMsg = (TextView) view.findViewById(R.id.tvShortMsg);
        holder.tvShare = (TextView) view.findViewById(R.id.tvShare);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, GarviroMessageContentSimple iMSC, UIMessage uiMessage) {
        setSimpleView(view, iMSC);
    }

    @Override
    public Spannable getContentSummary(GarviroMessageContentSimple iMSG) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, GarviroMessageContentSimple bean, UIMessage message) {

    }

    //设置系统样式

    private void setSimpleView(View view, GarviroMessageContentSimple iMSC){
        GarviroMessageSimpleHolder holder = (GarviroMessageSimpleHolder) view.getTag();
        String content = iMSC.getContent();
        // msg_data is used here directly as a type code, not as JSON. "1" selects the share row,
        // and anything else, including null, selects the notice row.
        String type = iMSC.getMsg_data();
        if("1".equals(type)){
            holder.llStyle.setVisibility(View.GONE);
            holder.rlStyle.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(content);
            // Sticky events with action 8 or 9, but unlike the card provider they carry no type,
            // id or plate.
            holder.tvShortMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new EventBusPlugnBean(1,8));
                }
            });
            //分享按钮点击
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().postSticky(new EventBusPlugnBean(1,9));
                }
            });
        }else {
            holder.llStyle.setVisibility(View.VISIBLE);
            holder.rlStyle.setVisibility(View.GONE);
            holder.tvInfo.setText(content);
            // "2" sets the notice icon with orange text, and "3" sets the check icon with green
            // text. Any other type keeps whatever icon and colour the layout or an earlier bind
            // left on the view.
            if("2".equals(type)) {
                holder.imageNotice.setImageResource(R.drawable.ic_notice);
                holder.tvInfo.setTextColor(Color.parseColor("#F57123"));
            }else if ("3".equals(type)){
                holder.imageNotice.setImageResource(R.drawable.ic_checked_finish);
                holder.tvInfo.setTextColor(Color.parseColor("#62AC0D"));
            }
        }
    }

}
