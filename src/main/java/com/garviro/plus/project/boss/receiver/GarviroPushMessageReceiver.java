/*
 * Handles taps on push notifications by turning the tapped payload into an EventBusPushMsgBean
 * posted as a sticky EventBus event, while arrival only logs the content. A payload whose text
 * contains "extra" is parsed as JSON twice: the outer object's extra string holds the inner type,
 * code and extra fields. Any other payload, or any parse failure, becomes a type "9" event with
 * empty code and extra. Sticky posting keeps the last event of that class for subscribers that
 * register after the tap.
 */
package com.garviro.plus.project.boss.receiver;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garviro.plus.project.boss.bean.eventbusbean.EventBusPushMsgBean;
import com.garviro.plus.project_base_config.utill.LogStub;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收融云推送的通知消息
 */

public class GarviroPushMessageReceiver extends PushMessageReceiver {

    //log tag
    private static final String TAG = "GarviroPushMessageReceiver";

    /**
     * 通知消息到达时所触发的回调
     *
     * @param pushType            推送类型
     * @param pushNotificationMsg 推送的消息数据模型
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMsg) {
        //当有消息通知到时触发
        LogStub.logInfo(TAG, "onNotificationMessageArrived: 收到服务器推送" + pushNotificationMsg.getPushContent());
        return false;
    }


    /**
     * 当用户点击通知消息时，所触发的回调
     *
     * @param pushType            推送类型
     * @param pushNotificationMsg 推送的消息数据模型
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMsg) {
        String content = pushNotificationMsg.getPushContent();
        // The test is on the raw text, so plain text such as "see extra info" also takes the parse
        // path; parsing then throws and the catch posts type "9".
        if (content.contains("extra")) {
            try {

                //推送通知栏的消息内容是嵌套的，所以需要解析2次才能取到真正的消息体
                //第一层原始数据，其中实际消息是包含在extra中
                JSONObject sourceJsonObject = (JSONObject) JSONObject.parse(content);

                //第二层数据，extra数据以字符串方式嵌套在第一层数据中，所以需要先取出字符串再解析
                JSONObject secondJsonObject = (JSONObject) JSONObject.parse(sourceJsonObject.getString("extra"));

                //提取出解析数据实体，并发送EventBus
                EventBus.getDefault().postSticky(new EventBusPushMsgBean(secondJsonObject.getString("type"), secondJsonObject.getString("code"), secondJsonObject.getString("extra")));
            } catch (RuntimeException e) {
                //内容不是预期的嵌套JSON时，按单纯消息处理
                LogStub.logInfo(TAG, "onNotificationMessageClicked: 推送内容不是嵌套JSON，按单纯消息处理");
                // The catch also covers an outer object with no extra key: its null string parses
                // to null, and reading type from that null throws.
                EventBus.getDefault().postSticky(new EventBusPushMsgBean("9", "", ""));
            }

        } else {
            //当没有extra字段的时候，就认为是没有特殊操作的消息，只是单纯的消息
            //此方式假设：单纯消息没有extra字段，有extra字段的都是通知消息（有附加值）
            EventBus.getDefault().postSticky(new EventBusPushMsgBean("9", "", ""));
        }

        // Runs on both branches after the event is posted and removes every shown push
        // notification, not only the tapped one; returning true reports the click as handled here.
        RongPushClient.clearAllNotifications(context);
        return true;
    }
}
